package com.soldelor.adapters;

/**
 * Single-method callback that hands a selected index to its implementer.
 */
public interface PositionCallback {
	public void onIndexSelected(int index);
}
