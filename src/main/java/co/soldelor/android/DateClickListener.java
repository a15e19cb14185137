/*
 * Click handler for a date field that opens CalenderActivity, passing the index stored as the tag
 * of the given layout and an empty title.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

// Referenced classes of package co.soldelor.android:
//            QuestionPageView, CalenderActivity

class DateClickListener
    implements android.view.View.OnClickListener
{

    final QuestionPageView pageView;
    private final LinearLayout layout;

    DateClickListener(QuestionPageView questionpageview, LinearLayout linearlayout)
    {
        super();
        pageView = questionpageview;
        layout = linearlayout;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(pageView.form, CalenderActivity.class);
        // The tag must be an Integer; QuestionPageView sets it to form.dateCount, which is also
        // the key of this date and time pair in form.dateTimeFields.
        intent.putExtra("position", (Integer)layout.getTag());
        intent.putExtra("title", "");
        pageView.form.startActivity(intent);
    }
}
