/*
 * Lists search results passed in the launching intent as a serialized ArrayList of
 * GenericSearchObj. SearchResultAdapter renders them with the given base URL. Row taps go to
 * GenericSearchItemClickListener, which receives this activity. The Up button closes the screen.
 */
package co.soldelor.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.soldelor.adapters.SearchResultAdapter;
import com.soldelor.app.bean.GenericSearchObj;

import java.util.ArrayList;

public class GenericSearchScreen extends BaseActivity {
	ListView resultList;
	ArrayList<GenericSearchObj>searchResults;
	SearchResultAdapter adapter;
	String baseUrl;
	Toolbar toolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.generic_search);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(Color.WHITE);	
		setSupportActionBar(toolbar);	
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppUtils.initCrashReporting();
		resultList=(ListView)findViewById(R.id.search_list);
		// This cast is unchecked: an extra of another Serializable type makes it throw, and a
		// missing extra leaves searchResults null.
		searchResults=(ArrayList<GenericSearchObj>)getIntent().getSerializableExtra("searchResult");
		baseUrl=getIntent().getStringExtra("baseUrl");
		
		adapter=new SearchResultAdapter(this, R.layout.generic_search_item, searchResults, baseUrl);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new GenericSearchItemClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		// Up closes the screen; other items return false so the platform can handle them.
		case android.R.id.home:
			finish();
			return true;

		default:
			return false;
		}

	}

}
