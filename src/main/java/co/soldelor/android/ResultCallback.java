/*
 * Callback that reports a result code together with a file name.
 */
package co.soldelor.android;

public interface ResultCallback {
	
	void onResult(int resultCode, String fileName);

}
