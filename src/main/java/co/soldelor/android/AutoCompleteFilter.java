/*
 * Filter for the location suggestion adapter. performFiltering runs the typed text through the
 * owner's form.fetchPlaces on the filter's worker thread. publishResults then replaces the owner's
 * items list and tells the adapter to refresh or invalidate.
 */
package co.soldelor.android;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;

class AutoCompleteFilter extends Filter {

    final LocationSuggestionAdapter owner;

    AutoCompleteFilter(LocationSuggestionAdapter aSelf) {
        owner = aSelf;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        if (constraint != null) {
            // Retrieve the autocomplete results.
            filterResults.values = owner.form.fetchPlaces(constraint.toString());
            Log.d(getClass().getName(), "autoresultList=" + filterResults.values);
            // Assign the data to the FilterResults
            filterResults.count =  ((ArrayList) filterResults.values).size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.values != null) {
            owner.items = (ArrayList) results.values;
        }
        if (results != null && results.count > 0) {
            owner.notifyDataSetChanged();
        }
        else {
            // A count of 0, from a null constraint or an empty result, invalidates the list
            // instead of refreshing it; a non-null empty list still replaces items first.
            owner.notifyDataSetInvalidated();
        }
    }
}
