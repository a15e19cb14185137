/*
 * Runs form.updateAddress with the stored coordinates on a background thread, then copies the
 * form's street, postalCode, city and countryCode fields into four of its views on the UI thread.
 * The value passed from doInBackground to onPostExecute is not what fills the views; the form
 * fields are.
 */
package co.soldelor.android;

import android.os.AsyncTask;

class AddressLookupTask extends AsyncTask {

    String result;

    final LeadForm form;
    
	double latitude; 

	double longitude; 
     
   public AddressLookupTask(LeadForm form,double latitude,double longitude) {
        this.form = form; 
   	 	this.latitude = latitude;
   	 	this.longitude = longitude;
    }

    protected void onPreExecute() {
        super.onPreExecute();
       }

    @Override
    protected Object doInBackground(Object... arg0) {

        // The arguments are passed through, but fetchAddress never reads them; the coordinates
        // come from the constructor.
        return fetchAddress((String[]) arg0);
    }

    protected void onPostExecute(Object result) {
        updateAddressViews((String) result);
    }

    protected String fetchAddress(String... params) {
    	try {
            	// Any exception is only printed, so the views are still filled from whatever the
            	// form fields hold.
            	form.updateAddress(latitude,longitude);
            
    	}catch (Exception e) {
            e.printStackTrace();
        }
       return result;
    }

    protected void updateAddressViews(String result) {
			// The result parameter is ignored. Each view takes a form field, and flatNumber
			// receives the street.
			form.flatNumber.setText(form.street);
		form.pincode.setText(form.postalCode);
			form.cityEditText.setText(form.city);
			form.country.setText(form.countryCode);
    }

}
