/*
 * Loads the webUrl extra in a WebView with JavaScript and DOM storage on, and exposes JsBridge to
 * page scripts under the name "SoldeLor". ErrorWebViewClient and ProgressChromeClient are given
 * this activity, so they can use its fields such as progressBar. The toolbar shows the title
 * extra. Back walks the WebView history only when historyEnabled is true; it defaults to false and
 * is package-visible.
 */
package co.soldelor.android;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.soldelor.config.AppConfig;

/**
 * 
 * Class to open a web page inside the app
 *
 */
public class WebViewProfile extends BaseActivity {
	
	WebView webView;
	String pageUrl, title;
	Toolbar toolbar;
	ProgressBar progressBar;
	/**
	 * Chooses in onBackPressed between going back a page and leaving the screen.
	 */
	boolean historyEnabled;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_web_view);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		
		setSupportActionBar(toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);	

		AppUtils.initCrashReporting();
		
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		// Page scripts reach the bridge as the global object SoldeLor; only JsBridge methods
		// annotated with @JavascriptInterface are callable from API 17 on.
		webView.addJavascriptInterface(new JsBridge(this), "SoldeLor");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Mixed content modes exist only from Lollipop, hence the version check; compatibility
			// mode lets a secure page load some plain-http resources.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		String webUrl = getIntent().getStringExtra("webUrl");
		title = getIntent().getStringExtra("title");
		
		// Set after setSupportActionBar; a missing title extra leaves the title empty.
		toolbar.setTitle(title);
		if (AppConfig.debugEnabled) {
			Log.d(this.getClass().getName(), "webUrl============>>>" + webUrl);
		}

		webView.loadUrl(webUrl);
		webView.setWebChromeClient(new ProgressChromeClient(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes the screen; every other item returns false, whatever the superclass
		// returned.
		boolean result = super.onOptionsItemSelected(item);
		switch(item.getItemId()) {
			case android.R.id.home:
				this.finish();
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	@Override
	public void onBackPressed() {
		if (historyEnabled) {
			// With history on, back returns to the previous page and leaves the screen only from
			// the first page.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}
}
