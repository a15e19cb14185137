/*
 * Collects a name and one picture for a new deal update. Submit and add-logo clicks go to listener
 * objects given this activity. The picture returns through onActivityResult as a gallery result
 * (code 100) or a camera capture (code 102). It is compressed, and the compressed path is kept in
 * logoPath. isFormValid passes only when logoPath is set and the name is non-blank. showMessage
 * shows a non-cancelable dialog whose OK goes to ExitDialogListener.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.media.ImageCompressor;

import java.io.File;

/**
 * This activity is to create a Deal update.
 */
public class DealScreen extends BaseActivity {

    SharedPreferences preferences;

    Button submitButton;


    AlertDialog alertDialog = null;
    AnalyticsTracker analytics;
    Dialog optionDialog;
    /**
     * Path of the compressed picture; null until a gallery or camera result arrives, and the form
     * stays invalid while it is null or empty.
     */
    String logoPath;

    EditText nameInput;
    LinearLayout addLogoLayout;
    ImageView logoImage;
    LinearLayout addPhotoLayout;
    /**
     * Read when the camera result (code 102) returns; nothing in this class sets it, so it has to
     * be assigned before the capture is launched, or that result is ignored.
     */
    String cameraPath;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.deal);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Deal");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        submitButton = (Button) findViewById(R.id.btnSubmit);
        nameInput = (EditText) findViewById(R.id.Name);

        addLogoLayout = (LinearLayout) findViewById(R.id.addBizLogo);
        logoImage = (ImageView) findViewById(R.id.bizLogo);
        addPhotoLayout = (LinearLayout) findViewById(R.id.addPicTxt);

        AppUtils.initCrashReporting();

        // On a freshly created activity this field is always null here, so a tracker is made on
        // every onCreate.
        if (analytics == null) {
            analytics = new AnalyticsTracker(this);
        }

        preferences = getSharedPreferences("heyBizpref", 0);

        submitButton.setOnClickListener(new SubmitClickListener(DealScreen.this));

        addLogoLayout.setOnClickListener(new PhotoOptionListener(DealScreen.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only home is handled, hiding the keyboard for the focused view before finishing. Every
        // item returns true whether handled or not, and the base class is not consulted.
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideKeyboard(getCurrentFocus());
                finish();
                break;
        }
        return true;
    }

    /**
     * Validate user input form.
     *
     * @return true when a logo is chosen and a name is entered
     */
    public boolean isFormValid() {
        boolean result = true;

        // logoPath is checked first, so a missing picture fails even when a name is entered. The
        // name is trimmed, so a name of only spaces counts as empty.
        if ((logoPath == null) || (logoPath.toString().length() <= 0)) {
            result = false;
        } else if (nameInput.getText().toString().trim().length() <= 0) {
            result = false;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(this.getClass().getName(), "onActivityResult!!!!!!!!!");
        // Cancelled or failed results are ignored, keeping any earlier logoPath and preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Toast.makeText(DealScreen.this, "returned intent!!!", Toast.LENGTH_LONG).show();
                    break;
                case 100: //Gallery
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        if (selectedImageUri != null) {

                            // The gallery returns a content Uri, which is turned into a file path
                            // before compression. The compressor's returned path replaces it, and
                            // the preview is loaded from that returned file.
                            logoPath = AppUtils.getRealPathFromUri(selectedImageUri);
                            logoPath = new ImageCompressor(DealScreen.this).compressImage(logoPath);
                            // Both picture cases swap the add-photo prompt for the preview the
                            // same way.
                            addPhotoLayout.setVisibility(View.GONE);
                            logoImage.setVisibility(View.VISIBLE);
                            logoImage.setImageURI(Uri.fromFile(new File(logoPath)));
                        }
                    }
                    break;
                case 102: //Camera
                    if (cameraPath != null) {
                        Uri imageUri = Uri.fromFile(new File(cameraPath));
                        logoPath = new ImageCompressor(DealScreen.this).compressImage(imageUri.toString());
                        addPhotoLayout.setVisibility(View.GONE);
                        logoImage.setVisibility(View.VISIBLE);
                        logoImage.setImageURI(Uri.fromFile(new File(logoPath)));
                    }
                    break;
            }
        }

    }

    void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("Message");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new ExitDialogListener(DealScreen.this));

        // Create the AlertDialog
        alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Tracked in onStart, so it fires each time the screen becomes visible again, not just on
        // first creation.
        analytics.trackScreen("DealScreen", null, null);
    }

}
