/*
 * Callback for a picked time slot, carrying its position in the list and its text.
 */
package co.soldelor.android;

public interface TimeSlotCallback {
	public void onSlotPicked(int position, String slot);
}
