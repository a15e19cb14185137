package co.soldelor.android;

/**
 * On every callback, overwrites the activity's latitude and longitude with the values from the
 * received point.
 */
class LocationMapCallback implements com.google.android.gms.maps.e {
    com.google.android.gms.maps.b.j cameraUpdate;
    final BizLocationMap map;

    LocationMapCallback(BizLocationMap detail) {
        this.map = detail;

    }


    @Override
    public void a(com.google.android.gms.maps.b.g point) {
        map.map.b();
        cameraUpdate = new com.google.android.gms.maps.b.j().a(point);
        map.latitude = point.b;
        map.longitude = point.c;


        cameraUpdate.a(com.google.android.gms.maps.b.b_2.a(210.0F));
        map.map.a(cameraUpdate);

    }
}
