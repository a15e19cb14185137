/*
 * Drives the first load of the share stats screen by writing straight into ShareStats fields. It
 * sets nextUrl and clears isLoading so ShareWalletLoadTask can page on from there, and it installs
 * the adapter that later pages append to. Requests go to stats.statsUrl through
 * ApiClient.postEncrypted.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.ShareStatsAdapter;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.ShareWallet;
import com.soldelor.app.bean.StatsPoint;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

/**
 * Loads the first page of share stats and builds the list adapter. The result is the
 * server code, or null if the request or parsing failed.
 */
class ShareStatsLoadTask extends AsyncTask<String, Void, String> {
	final ShareStats stats;	
	String requestJson;
	
	public ShareStatsLoadTask(ShareStats stats, String requestJson){
		this.stats = stats;
		this.requestJson = requestJson;
	}
	
	ProgressDialog progress;
	String responseJson;
	String code;
	/**
	 * Kept from doInBackground so onPostExecute can read the data and messages, since only the
	 * code is returned.
	 */
	ServerResponse response;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress = AppUtils.createProgressDialog(stats, "Please wait...");
	}

	@Override
	protected String doInBackground(String... params) {
		
		try{
			responseJson = ApiClient.postEncrypted(stats.statsUrl, requestJson);
			
			if(AppConfig.DEBUG) Log.d(getClass().getName(), "wallet data=========" + responseJson);
			
			response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);
	    	// A null parse result makes getCode throw; the catch leaves code null, and
	    	// onPostExecute shows the failure toast.
	    	code = response.getCode();
		}catch(Exception e){
			e.printStackTrace();
		}
		return code;
	}

	@Override
	protected void onPostExecute(String result) {
		
			if(progress != null){
				progress.dismiss();
			}
			
			// The footer is hidden on every outcome, before the code is checked.
			stats.footerView.setVisibility(View.GONE);
			
			if("200".equals(result)){
				// isLoading is cleared only on this path, so a 201 or a failed load leaves it
				// unchanged.
				StatsPoint statsPoint = response.getData().getStatsPoint();
				
				if(statsPoint.getMessage() != null){
					stats.rewardText.setVisibility(View.VISIBLE);
					stats.rewardText.setText(statsPoint.getMessage());
				}
				List<ShareWallet> wallets = statsPoint.getShareWallet();
				
				stats.nextUrl = statsPoint.getNextURL();
				
				stats.isLoading = false;
				// An empty first page hides the list and shows the response's help message
				// instead, without creating an adapter.
				if(wallets.size() > 0){
					stats.listView.setVisibility(View.VISIBLE);
					stats.adapter = new ShareStatsAdapter(stats, R.layout.share_stats_item, wallets, statsPoint.getMediaBaseUrl());
					stats.listView.setAdapter(stats.adapter);
				}else{
					stats.listView.setVisibility(View.GONE);
					stats.textLayout.setVisibility(View.VISIBLE);
					stats.helpText.setText(response.getData().getHelpMessage());
				}
			}else if("201".equalsIgnoreCase(result)){
				
				Toast.makeText(stats, ""+response.getMessage(), Toast.LENGTH_SHORT).show();
				
			}else{
				Toast.makeText(stats, "failure!!", Toast.LENGTH_LONG).show();
			}
	}
}
