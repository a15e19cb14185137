/*
 * Switches the responses screen from its empty view to the list, then binds a new
 * LeadResponseAdapter over the current responses, platform options and complete options. It
 * changes views, so it must run on the UI thread.
 */
package co.soldelor.android;

import android.view.View;

class ShowResponsesListRunnable implements Runnable {
    final CompleteLeadResponsesScreen screen;

    ShowResponsesListRunnable(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.emptyView.setVisibility(View.GONE);
        screen.responseList.setVisibility(View.VISIBLE);
        screen.leadAdapter = new LeadResponseAdapter(screen, screen.responses, screen.platformOptions, screen.completeOptions);
        screen.responseList.setAdapter(screen.leadAdapter);
    }
}
