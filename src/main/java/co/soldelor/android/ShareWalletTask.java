/*
 * Fetches share-wallet statistics for the redeem history screen. A progress dialog opens first,
 * and the background step posts the request to the screen's stats URL and keeps the parsed reply.
 * The result step closes the dialog and either fills the stats list or shows a failure toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.adapters.ShareStatsAdapter;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.ShareWallet;
import com.soldelor.app.bean.StatsPoint;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

class ShareWalletTask extends AsyncTask<String, Void, String> {
	ProgressDialog progressDialog;
	String response;
	/**
	 * Kept as a field so showResult can read the data part, since doInBackground returns only the
	 * code.
	 */
	ServerResponse serverResponse;
	String code;
	final FullRedeemhistory screen;

	String request;

	public ShareWalletTask(FullRedeemhistory redeemhistory,String request) {
		this.screen = redeemhistory;
		this.request=request;
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(screen,
				"Please wait...");

	}

	@Override
	protected String doInBackground(String... args) {
		return sendRequest(args);

	}

	@Override
	protected void onPostExecute(String res) {
		showResult(res);
	}

	protected String sendRequest(String... params) {
		try {

			response = ApiClient
					.postEncrypted(screen.statsUrl, request);
			if(AppConfig.debug) Log.d(this.getClass().getName(),"wallet data========="+response);

			serverResponse = GsonHolder.getGson().fromJson(response,
					ServerResponse.class);
			code = serverResponse.getCode();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception leaves code at its earlier value, which is null on a fresh task, and the
		// result step reports that as failure.
		return code;
	}

	protected void showResult(String code) {

		if (progressDialog != null)
			progressDialog.dismiss();
		if ("200".equals(code)) {

			// Besides the wallet list, the adapter receives the media base URL from the same stats
			// point.
			StatsPoint statsPoint = serverResponse.getData().getStatsPoint();
			List<ShareWallet> stats = statsPoint.getShareWallet();
			ShareStatsAdapter adapter = new ShareStatsAdapter(
					screen, R.layout.share_stats_item, stats,
					statsPoint.getMediaBaseUrl());

			screen.statList.setAdapter(adapter);

		} else {
			Toast.makeText(screen, "failure!!", Toast.LENGTH_LONG).show();
		}

	}
}
