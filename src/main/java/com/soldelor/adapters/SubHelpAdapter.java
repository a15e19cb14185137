/*
 * List adapter for help entries that mixes normal rows and separator rows. addItem and
 * addSeparator both append to one list, and addSeparator also records the new index, so
 * getItemViewType reports 1 for separators and 0 for other rows. getView inflates a layout per
 * type and caches its views in a SubHelpViewHolder tag. It fills in the title, description and
 * action text, picks an icon from the action type, and attaches a SubHelpClickListener for that
 * position.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.SubHelpItem;

import java.util.ArrayList;
import java.util.TreeSet;

public class SubHelpAdapter extends BaseAdapter {

	ArrayList<SubHelpItem> items = new ArrayList<SubHelpItem>();
    /**
     * The recorded indexes stay correct only because items are appended and never inserted or
     * removed.
     */
    private TreeSet<Integer> separators = new TreeSet<Integer>();
    Context context;
    private LayoutInflater inflater;
	
 

    @Override
	public Object getItem(int position) {
		return getHelpItem(position);
	}
	
	public SubHelpAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
    public void addItem(final SubHelpItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addSeparator(final SubHelpItem item) {
        items.add(item);
        // save separator position
        separators.add(items.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return separators.contains(position) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so ListView keeps a separate recycling
        // pool for each layout.
        return 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }
    
    public SubHelpItem getHelpItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // Example: after addItem(a), addSeparator(b) and addItem(c), position 1 uses
        // snippet_item2, while positions 0 and 2 use snippet_item1.
        int type = getItemViewType(position);
        SubHelpViewHolder holder;
        if (convertView == null) {
        	holder = new SubHelpViewHolder();
            // Separator rows fill only title, leaving heading, action and actionIcon null; the
            // later steps check for that before using them.
            switch (type) {
            case 0:
            	convertView = inflater.inflate(R.layout.snippet_item1, null);
            	holder.title = (TextView) convertView.findViewById(R.id.text);
            	holder.heading = (TextView) convertView.findViewById(R.id.headingTxt);
            	holder.action = (TextView) convertView.findViewById(R.id.actionTxt);
            	holder.actionIcon = (ImageView) convertView.findViewById(R.id.actionImage);
                break;
            case 1:
            	convertView = inflater.inflate(R.layout.snippet_item2, null);
                holder.title = (TextView)convertView.findViewById(R.id.textSeparator);
                break;
            }
            convertView.setTag(holder);
        } else {
        	holder = (SubHelpViewHolder)convertView.getTag();
        }
        
        // A null title hides the view instead of leaving the recycled row's text.
        if(items.get(position).getTitle() != null) {
        	holder.title.setText(items.get(position).getTitle());
        	holder.title.setVisibility(View.VISIBLE);
        } else {
        	holder.title.setVisibility(View.GONE);
        }
        
        if(holder.heading != null) {
	        if(items.get(position).getDesc() != null) {
	        	holder.heading.setText(items.get(position).getDesc());
	        	holder.heading.setVisibility(View.VISIBLE);
	        } else {
	        	holder.heading.setVisibility(View.GONE);
	        }
        }

        Log.d(getClass().getName(), "action name=== " + items.get(position).getActionName() + " action type===" + items.get(position).getActionType());
        
        if(holder.action != null) {
	        if(items.get(position).getActionName() != null) {
	        	holder.action.setVisibility(View.VISIBLE);
	        	holder.action.setText(items.get(position).getActionName());
	        } else {
	        	holder.action.setVisibility(View.GONE);
	        } 
	        
	        if(holder.actionIcon != null) {
		        // Action types 2, 4 and 5 pick an icon, and any other type clears it. Type 6 gets
		        // no icon here, though SubHelpClickListener acts on it.
		        if(2 == items.get(position).getActionType()) {
		        	holder.actionIcon.setImageResource(R.drawable.share_app);
		        } else if(4 == items.get(position).getActionType()) {
		        	holder.actionIcon.setImageResource(R.drawable.biz);
		        } else if(5 == items.get(position).getActionType()) {
		        	holder.actionIcon.setImageResource(R.drawable.refer_biz);
		        } else {
		        	holder.actionIcon.setImageDrawable(null);
		        } 
	        }
	        
	        // The listener is attached even when the action text is hidden, and it captures this
	        // position.
	        holder.action.setOnClickListener(new SubHelpClickListener(this, position));
        }

        return convertView;
    }
}
