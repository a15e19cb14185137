package co.soldelor.android;

// Referenced classes of package co.soldelor.android:
//            RadioDelayListener

class AdvanceRunnable
    implements Runnable
{

    /**
     * Runs the delayed advance for RadioDelayListener.
     */
    final RadioDelayListener listener;

    AdvanceRunnable(RadioDelayListener radiodelaylistener)
    {
        super();
        listener = radiodelaylistener;
    }

    public void run()
    {
        // The bound is checked when the delay ends, not when the option was checked, so it sees
        // the screen index at that moment.
        if(listener.pageView.form.screenPager.getCurrentScreen() < listener.pageView.form.screens.size())
        {
            listener.pageView.form.screenPager.scrollToScreen(listener.pageView.form.screenPager.getCurrentScreen() + 1, -1);
            listener.pageView.form.goToNextScreen();
        }
    }
}
