/*
 * Seek bar listener that keeps a text view showing progress over maximum, for example "4/10" at
 * progress 4 with a maximum of 10.
 */
package co.soldelor.android;

import android.widget.SeekBar;
import android.widget.TextView;

class ProgressTextListener implements SeekBar.OnSeekBarChangeListener {
    final QuestionPageView pageView;
    private final TextView progressText;
    private final int max;

    ProgressTextListener(QuestionPageView questionpageview, TextView textview, int i)
    {
        super();
        pageView = questionpageview;
        progressText = textview;
        max = i;
    }

    /**
     * This runs for user drags and for programmatic changes alike, since fromUser is not checked.
     */
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        progressText.setText(new StringBuilder(String.valueOf(progress)).append("/").append(max).toString());
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
