/*
 * Loads a further page of share wallets from a given URL, with no progress dialog, and appends it
 * to the adapter built by ShareStatsLoadTask. doInBackground stores the next page URL in
 * stats.nextUrl and returns the page. onPostExecute hides the footer and loading bar, clears
 * isLoading and updates the list.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.view.View;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.ShareWallet;
import com.soldelor.app.bean.StatsPoint;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class ShareWalletLoadTask extends AsyncTask<String, Void, List<ShareWallet>>  {
	final ShareStats stats;
	
	String payload;
	String url;
	
	String responseJson;
	
	List<ShareWallet> wallets;
	
	/**
	 * Set only when the request or parsing throws; it tells an empty page apart from a failed one.
	 */
	boolean failed;
	
	public ShareWalletLoadTask(ShareStats stats, String payload, String url){
		this.stats = stats;
		this.payload = payload;
		this.url = url;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<ShareWallet> doInBackground(String... params) {
		
		try{
			responseJson = ApiClient.postEncrypted(url, payload);
			
			ServerResponse response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);
	    	StatsPoint statsPoint = response.getData().getStatsPoint();
	  
	    	stats.nextUrl = statsPoint.getNextURL();
	    	
	    	wallets = statsPoint.getShareWallet();
		}catch(Exception e){
			e.printStackTrace();
			failed = true;
		}
		// Any failure leaves wallets null and is flagged so onPostExecute keeps paging available.
		return wallets;
	}

	@Override
	protected void onPostExecute(List<ShareWallet> result) {
		super.onPostExecute(result);
		stats.footerView.setVisibility(View.GONE);
		stats.loadMoreProgressBar.setVisibility(View.GONE);
		stats.isLoading = false;
		if(result != null && result.size() > 0){
			// Items are added only when an adapter exists, which is the case once the first load
			// found at least one wallet.
			if(stats.adapter != null){
				for (ShareWallet shareWallet : result) {
					stats.adapter.add(shareWallet);
				}
		    }
		}else if(!failed){
			// A null or empty page that loaded without error removes the list footer, so no further page load is shown.
			stats.listView.setFootView(null);
		}
		stats.adapter.notifyDataSetChanged();
	}
	
}
