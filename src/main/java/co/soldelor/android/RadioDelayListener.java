/*
 * Radio group listener that advances the form's pager 500 ms after each change of the checked
 * button.
 */
package co.soldelor.android;

import android.os.Handler;
import android.widget.RadioGroup;

class RadioDelayListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final QuestionPageView pageView;

    RadioDelayListener(QuestionPageView questionpageview)
    {
        super();
        pageView = questionpageview;
    }

    /**
     * Each change posts its own AdvanceRunnable on a Handler bound to this thread's looper.
     */
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        (new Handler()).postDelayed(new AdvanceRunnable(this), 500L);
    }
}
