/*
 * Reloads the reward history on a pull-to-refresh while the network is up, reusing the session
 * request body it was built with, and otherwise shows a no-connection toast.
 */
package co.soldelor.android;

import android.widget.Toast;

import com.soldelor.app.UI.RefreshListener;

class RewardHistoryRefreshListener implements RefreshListener

{
    private final String userJson;
final RewardHistoryScreen screen;

RewardHistoryRefreshListener(RewardHistoryScreen screen, String json) {
        this.screen = screen;
        this.userJson = json;
        }

@Override
public void onRefresh() {
    if(AppUtils.isNetworkAvailable()) {
        screen.analytics.trackEvent("Redeemedrewards", "list_refresh", "Historyrefresh", null, null);

            new RewardHistoryLoadTask(screen,userJson).execute(new String[0]);
    }else {
        Toast.makeText(screen.activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
    }

    // The header closes at once; the load task shows its own progress bar.
    screen.historyList.onRefreshComplete("updated");
}
}
