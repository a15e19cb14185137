/*
 * Suggestion adapter for a location autocomplete field that serves its rows from the items list
 * and filters through AutoCompleteFilter.
 */
package co.soldelor.android;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

// Referenced classes of package co.soldelor.android:
//            AutoCompleteFilter, LeadForm

class LocationSuggestionAdapter extends ArrayAdapter
    implements Filterable
{

    ArrayList items;
    final LeadForm form;

    /**
     * Returns the String at position i of items rather than an entry from the superclass's own
     * storage.
     */
    public Object getItem(int i)
    {
        return getItemText(i);
    }

    public LocationSuggestionAdapter(LeadForm form, Context context, int resource)
    {
        super(context,resource);
        this.form = form;
    }

    /**
     * The count comes from items, so items must be set before the view asks for it.
     */
    public int getCount()
    {
        return items.size();
    }

    public String getItemText(int i)
    {
        return (String)items.get(i);
    }

    public Filter getFilter()
    {
        return new AutoCompleteFilter(this);
    }
}
