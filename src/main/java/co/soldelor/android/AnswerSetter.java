package co.soldelor.android;

/**
 * Receives the date picked in CalenderActivity for the question at a position.
 */
public interface AnswerSetter {
    void onDateSelected(int position, String date);
}
