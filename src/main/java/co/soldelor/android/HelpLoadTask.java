/*
 * Loads help content for the help screen. A progress dialog opens before the call, and the
 * background step posts a device and user description built from shared preferences. The result
 * step parses the reply, stores its help entry on the screen and fills the help list with a
 * sectioned adapter.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.adapters.SubHelpAdapter;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.HelpItem;
import com.soldelor.app.bean.RefferBizData;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.SubHelpItem;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class HelpLoadTask extends AsyncTask<String, Void, String> {
	ProgressDialog progressDialog;
	String response;
	final HelpScreen screen;

	public HelpLoadTask(HelpScreen screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// A failure to create the dialog is ignored; progressDialog then stays null and the later
		// dismiss is skipped.
		try {
			progressDialog = AppUtils.createProgressDialog(screen,
					"Please Wait...");

		} catch (Exception e) {

		}

	}

	@Override
	protected String doInBackground(String... params) {
		return sendRequest(params);

	}

	@Override
	protected void onPostExecute(String res) {
		showHelp(res);
	}

	protected String sendRequest(String... parms) {

		RefferBizData data = new RefferBizData();
		data.setDeviceId(Settings.Secure.getString(
				screen.getContentResolver(), Settings.Secure.ANDROID_ID));
		// Both uId and token take the stored "token" preference, and any missing preference
		// becomes a null field.
		data.setuId(screen.prefs.getString("token", null));
		data.setToken(screen.prefs.getString("token", null));
		data.setUserId(screen.prefs.getString("userId", null));
		data.setDeviceType("2");
		data.setmType("Image");
		data.setOsType("Android");
		data.setVersion(screen.prefs.getString("version", null));
		String json = GsonHolder.getGson().toJson(data);
		try {
			response = ApiClient.postEncrypted(
					"https://biz.bizapp.example/chatapi/rest/1_27",
					json);
		} catch (Exception e) {
			// On failure, response keeps its earlier value, which is null for a fresh task.
			e.printStackTrace();
		}
		if(AppConfig.debug) Log.d(this.getClass().getName(),
				"response of refer business==========" + response);
		return response;
	}

	protected void showHelp(String result) {
		super.onPostExecute(result);

		if (progressDialog != null)
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		if (AppConfig.debug)
			Log.d(this.getClass().getName(), "result======== >> " + result);
		ServerResponse resp = null;
		// Gson returns null for null input, so a failed request reaches the toast branch below.
		resp = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (resp != null && "200".equals(resp.getCode())) {

			Data data = resp.getData();
			if (data != null) {

				screen.help = data.getHelp();
				// Each help item becomes a separator row carrying its heading, followed by its
				// sub-items. For example, two items with 3 and 1 sub-items yield 6 rows:
				// separator, 3 items, separator, 1 item.
				List<HelpItem> helpItemList = data.getRewardHelp()
						.getHelpItemList();
				SubHelpAdapter adapter = new SubHelpAdapter(screen);
				SubHelpItem item;
				for (int j = 0; j < helpItemList.size(); j++) {
					item = new SubHelpItem();
					item.setTitle(helpItemList.get(j).getHeading());
					adapter.addSeparator(item);

					for (int k = 0; k < helpItemList.get(j).getSubItemList()
							.size(); k++) {
						adapter.addItem((SubHelpItem) helpItemList.get(j).getSubItemList()
								.get(k));
					}

				}
				screen.helpList.setAdapter(adapter);
			}

		} else
			Toast.makeText(screen, "Response is not valid", Toast.LENGTH_SHORT)
					.show();

	}

}
