/*
 * Turns on the responses screen's pull-to-refresh spinner; LeadResponsesLoadTask turns it off when
 * its load ends.
 */
package co.soldelor.android;

class ShowRefreshingRunnable implements Runnable {
    final CompleteLeadResponsesScreen screen;

    ShowRefreshingRunnable(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.swipeRefresh.setRefreshing(true);
    }
}
