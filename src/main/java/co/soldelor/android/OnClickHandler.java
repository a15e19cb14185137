package co.soldelor.android;

/**
 * Receives the time slot picked in CustomTimePicker for the question at a position.
 */
public interface OnClickHandler {
    void setSlot(int position, String slot);
}
