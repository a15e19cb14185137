/*
 * Plays the video at videoBaseUrl joined to videoUrl from the intent. It shows a cancelable
 * loading dialog, attaches a MediaController and starts playback. The prepared and completion
 * listeners receive this activity, and progressDialog is kept in a field that they can reach. The
 * screen view is logged on each resume.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.soldelor.analytics.AnalyticsTracker;

/**
 * 
 * Activity that plays a video from the given base URL and path
 *
 */
public class Videoplayer extends BaseActivity {

	VideoView videoView;
	MediaController mediaController;
	SharedPreferences prefs;
	AnalyticsTracker analyticsTracker;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplayer);
		
		analyticsTracker = new AnalyticsTracker(this);
		
		prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		
		String videoUrl = getIntent().getStringExtra("videoUrl");
		String videoBaseUrl = getIntent().getStringExtra("videoBaseUrl");
	
		videoView = (VideoView) findViewById(R.id.video_player_view);
		// Shown before playback is requested; because it is cancelable, back dismisses the dialog
		// without leaving the screen.
		progressDialog=ProgressDialog.show(Videoplayer.this, "", "Loading...", true);
		progressDialog.setCancelable(true);
		try {
			mediaController = new MediaController(this);
			videoView.setMediaController(mediaController);
			videoView.requestFocus();
			// The two parts are joined with no separator added, so one of them must already carry
			// the slash between base and path.
			videoView.setVideoURI(Uri.parse(videoBaseUrl+videoUrl));
			mediaController.show();
			// Calling start before the stream is prepared is allowed; VideoView begins playing
			// once preparation completes.
			videoView.start();
		} catch (Exception e) {
			// A failed setup is printed, and the loading dialog and listeners are still set up.
			e.printStackTrace();
		}

		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so each return logs another VideoScreen view.
		analyticsTracker.trackScreen("VideoScreen", null, null);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
