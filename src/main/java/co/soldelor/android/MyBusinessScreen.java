/*
 * Shows a business screen with a download button whose click is handed to a PartnersClickListener,
 * and provides openStore to open an app's store listing by package id.
 */
package co.soldelor.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

public class MyBusinessScreen extends BaseActivity{

	Button downloadButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_biz);
		downloadButton=(Button)findViewById(R.id.download_btn);
		((GradientDrawable)downloadButton.getBackground()).setColor(Color.parseColor("#088ABB"));
		downloadButton.setOnClickListener(new PartnersClickListener(this));
	}

	public void openStore(String packageId)
	{
		// Tries the market: scheme first; if startActivity throws, for example because no app
		// handles that scheme, the same package id is opened as a web details page instead.
		try{
			String url = "market://details?id="+packageId;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}catch(Exception e)
		{
			final String appPackageName = packageId;
			String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
			final Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}
}
