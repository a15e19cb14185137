/*
 * Callback that receives a finished list of OptionItem results in a single call.
 */
package co.soldelor.android;

import com.soldelor.adapters.OptionItem;

import java.util.ArrayList;

public interface SearchResultsCallback {
    public void onResultsReady(ArrayList<OptionItem> result);
}
