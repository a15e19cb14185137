/*
 * Caches the views of one completed_lead_item row so CompletedLeadAdapter can rebind a recycled
 * row without searching the layout again. Each field is looked up once by id in the constructor;
 * an id missing from the layout leaves its field null. The casts need the layout's views to match
 * the declared types.
 */
package co.soldelor.android;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
    LinearLayout statusView;
    CardView cardView;
    TextView responseText;
    TextView subCatNameText;
    TextView statusText;
    TextView cancelText;
    TextView dateText;
    Button detailsButton;
	TextView descText;
	final CompletedLeadAdapter adapter;

    ViewHolder(CompletedLeadAdapter adapter, View v) {
		this.adapter = adapter;
        statusView = (LinearLayout) v.findViewById(R.id.statusView);

		cardView = (CardView) v.findViewById(R.id.cardView);
        responseText = (TextView) v.findViewById(R.id.responseTxt);
        subCatNameText = (TextView) v.findViewById(R.id.subCatName);
        statusText = (TextView) v.findViewById(R.id.statusTxt);
        dateText = (TextView) v.findViewById(R.id.dateTxt);
        cancelText = (TextView) v.findViewById(R.id.cancelTxt);
       detailsButton = (Button) v.findViewById(R.id.detailsTxt);
		descText = (TextView) v.findViewById(R.id.desc);
    }
}
