/*
 * Runnable posted by RadioDelayListener that moves the form's pager one screen forward and then
 * refreshes the form's buttons, reaching the form through the listener's page view.
 */
package co.soldelor.android;

// Referenced classes of package co.soldelor.android:
//            RadioDelayListener

class AdvanceRunnable
    implements Runnable
{

    final RadioDelayListener listener;

    AdvanceRunnable(RadioDelayListener radiodelaylistener)
    {
        super();
        listener = radiodelaylistener;
    }

    public void run()
    {
        // The pager advances only while the current screen index is below formLists.size().
        if(listener.pageView.form.pager.getCurrentScreen() < listener.pageView.form.formLists.size())
        {
            listener.pageView.form.pager.scrollToScreen(listener.pageView.form.pager.getCurrentScreen() + 1, -1);
            listener.pageView.form.updateButtons();
        }
    }
}
