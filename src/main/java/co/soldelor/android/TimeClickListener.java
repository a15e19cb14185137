/*
 * Click handler for a time field that opens CustomTimePicker, passing the index from the given
 * layout's tag as "position".
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class TimeClickListener
    implements android.view.View.OnClickListener
{

    final QuestionPageView pageView;
    private final LinearLayout layout;

    TimeClickListener(QuestionPageView questionpageview, LinearLayout linearlayout)
    {
        super();
        pageView = questionpageview;
        layout = linearlayout;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(pageView.form, CustomTimePicker.class);
        // The tag is form.dateCount, set in QuestionPageView, so it is the key of this field's
        // pair in form.dateTimeFields.
        intent.putExtra("position", (Integer)layout.getTag());
        pageView.form.startActivity(intent);
    }
}
