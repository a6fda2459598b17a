/*
 * Single-pane screen for one make's models: it passes the make id from its launching intent to a
 * RouterDetailFragment and shows the same id as the window title. Up navigation returns to
 * RouterListActivity.
 */
package com.example.routerwifipassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.TableLayout;

import us.fendarel.wifi.password.listing.R;

public class RouterDetailActivity extends ActionBarActivity {
	TableLayout mTableLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router_detail);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores the existing one, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			Bundle arguments = new Bundle();
			arguments.putString(RouterDetailFragment.ARG_ITEM_ID, getIntent()
					.getStringExtra(RouterDetailFragment.ARG_ITEM_ID));
			RouterDetailFragment fragment = new RouterDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.router_detail_container, fragment).commit();
		}

		Bundle extras = getIntent().getExtras();
		String make = extras.getString(RouterDetailFragment.ARG_ITEM_ID);

		setTitle(make);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			NavUtils.navigateUpTo(this, new Intent(this,
					RouterListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
