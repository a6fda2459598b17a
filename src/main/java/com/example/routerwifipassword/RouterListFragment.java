/*
 * Shows the keys of a make-to-RouterMake map as a sorted list and passes the text of a tapped row
 * to the activity it is attached to. onAttach must run before any tap, because the click handler
 * calls through the stored callback. dataLoaded replaces the adapter on each call, and
 * setActivateOnItemClick needs the list view to exist already.
 */
package com.example.routerwifipassword;

import android.app.Activity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Lists the make names in alphabetical order and reports a tapped one to the hosting activity.
 */
public class RouterListFragment extends ListFragment {

	/**
	 * Implemented by the hosting activity, which gets the make name of each tapped row.
	 */
	public interface Callbacks {
		void onItemSelected(String id);
	}

	private Callbacks mCallbacks;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the hosting activity does not implement Callbacks.
		mCallbacks = (Callbacks) activity;
	}

	public void dataLoaded(HashMap<String, RouterMake> routers) {
		// Only the make names are listed; the models inside each RouterMake are not shown here.
		ArrayList<String> makes = new ArrayList<String>(routers.keySet());
		Collections.sort(makes);
		setListAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_activated_1, makes));
	}

	/**
	 * Turns on single choice, so that a tapped row stays activated beside the detail pane.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The row's text is passed, not the id argument, so the callback always gets a make name.
		mCallbacks.onItemSelected((String) getListAdapter().getItem(position));
	}
}
