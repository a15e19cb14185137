/*
 * Shows share-point statistics in a list. onCreate builds a GuestVO from the "ids" extra and from
 * the session token and user ids stored in preferences. It serializes that object to JSON and
 * hands the string to ShareWalletTask along with this activity.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

public class FullRedeemhistory extends BaseActivity{

	ListView statList;
	SharedPreferences prefs;
	String statsUrl;
	Toolbar toolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharestats);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle("Share points");
		toolbar.setTitleTextColor(Color.WHITE);	
		setSupportActionBar(toolbar);	
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppUtils.initCrashReporting();
		statList=(ListView)findViewById(R.id.statList);
		prefs=getSharedPreferences("heyBizpref", MODE_PRIVATE);
		statsUrl=getIntent().getStringExtra("statsUrl");
		String id=getIntent().getStringExtra("ids");
		GuestVO guestVo=new GuestVO();
		guestVo.setId(id);
		// Session values come from the shared preferences; a missing key yields null.
		guestVo.setToken(prefs.getString("token", null));
		guestVo.setuId(prefs.getString("uId", null));
		guestVo.setUserId(prefs.getString("userId", null));
		String jsonString=GsonHolder.getGson().toJson(guestVo);
		// The JSON form of the GuestVO is what ShareWalletTask receives.
		new ShareWalletTask(this,jsonString).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return false;
		}
	}
}
