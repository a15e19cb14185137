/*
 * Lets the user pick a spot by tapping the map. Each tap removes the existing markers, drops one
 * marker at the point, and stores its latitude and longitude on the BizLocationMap activity.
 */
package co.soldelor.android;

class LocationMapCallback implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    com.google.android.gms.maps.model.MarkerOptions cameraUpdate;
    final BizLocationMap map;

    LocationMapCallback(BizLocationMap detail) {
        this.map = detail;

    }


    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng point) {
        map.map.clear();
        cameraUpdate = new com.google.android.gms.maps.model.MarkerOptions().position(point);
        map.latitude = point.latitude;
        map.longitude = point.longitude;


        cameraUpdate.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(210.0F));
        map.map.addMarker(cameraUpdate);

    }
}
