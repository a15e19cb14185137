/*
 * Callback an owner implements to show a given Help or to clear it.
 */
package co.soldelor.android;

import com.soldelor.app.bean.Help;

public interface HelpCallback{
    public void showHelp(final Help help);
    public void clearHelp();
}
