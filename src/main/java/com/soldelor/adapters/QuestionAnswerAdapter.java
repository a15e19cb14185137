/*
 * Shows question-and-answer pairs as two text lines per row, inflating qa_list_item only when no
 * recycled row is passed in.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.QuestionAnswerList;

import java.util.List;

public class QuestionAnswerAdapter extends ArrayAdapter<QuestionAnswerList> {

	LayoutInflater inflater;
	public QuestionAnswerAdapter(Context context, int resource, List<QuestionAnswerList> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.qa_list_item, null);
		}

		TextView questionText = (TextView) convertView.findViewById(R.id.question);	
		TextView answerText = (TextView)convertView.findViewById(R.id.answer);
	
		
		// Adds fixed prefixes, so a question "Open on Sunday?" shows as "Q. Open on Sunday?" and
		// its answer follows after "A. ".
		questionText.setText("Q. "+getItem(position).getQ());
		answerText.setText("A. "+getItem(position).getA());
		
		return convertView;
	}

}
