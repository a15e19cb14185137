/*
 * Shows the form's page position on chatButton as one-based text. For example, position 0 of 4
 * pages reads "1/4".
 */
package co.soldelor.android;

class LeadFormPageListener implements com.soldelor.app.UI.PageIndexListener{

    final LeadForm form;

    LeadFormPageListener(LeadForm form){
        this.form = form;
    }

    @Override
    public void onPageChanged(int position) {
        form.chatButton.setText((position + 1) + "/" + form.pages.size());

    }
}
