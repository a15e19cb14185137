/*
 * Radio group listener that moves the form's pager to the next screen as soon as the checked
 * button changes, then refreshes the form's buttons.
 */
package co.soldelor.android;

import android.widget.RadioGroup;

// Referenced classes of package co.soldelor.android:
//            QuestionPageView

class RadioAdvanceListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final QuestionPageView pageView;

    RadioAdvanceListener(QuestionPageView questionpageview)
    {
        super();
        pageView = questionpageview;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // No move happens once the current screen index reaches formLists.size().
        if(pageView.form.pager.getCurrentScreen() < pageView.form.formLists.size())
        {
            pageView.form.pager.scrollToScreen(pageView.form.pager.getCurrentScreen() + 1, -1);
            pageView.form.updateButtons();
        }
    }
}
