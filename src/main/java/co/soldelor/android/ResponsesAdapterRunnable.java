/*
 * Replaces the responses screen's adapter with a new LeadResponseAdapter over the current
 * responses and option lists, so changes to those fields show; it touches views, so it must run on
 * the UI thread.
 */
package co.soldelor.android;

class ResponsesAdapterRunnable implements Runnable {
    final CompleteLeadResponsesScreen screen;

    ResponsesAdapterRunnable(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.leadAdapter = new LeadResponseAdapter(screen, screen.responses, screen.platformOptions, screen.completeOptions);
        screen.responseList.setAdapter(screen.leadAdapter);
    }
}
