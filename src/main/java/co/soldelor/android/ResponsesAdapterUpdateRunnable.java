/*
 * Replaces the responses screen's adapter with a new LeadResponseAdapter built from the current
 * responses, platform options and complete options; it touches views, so it must run on the UI
 * thread.
 */
package co.soldelor.android;

class ResponsesAdapterUpdateRunnable implements Runnable {
    final CompleteLeadResponsesScreen screen;

    ResponsesAdapterUpdateRunnable(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.leadAdapter = new LeadResponseAdapter(screen, screen.responses, screen.platformOptions, screen.completeOptions);
        screen.responseList.setAdapter(screen.leadAdapter);
    }
}
