/*
 * Entry screen that lists router makes and opens one make's details. On wide layouts the details
 * go in a side container, otherwise in RouterDetailActivity. On create it starts two ad libraries
 * and detects two-pane mode from the presence of the detail container. It then hands the shared
 * map from RouterApplication to the list fragment. Selections count toward a single rating prompt,
 * and Back first shows an interstitial.
 */
package com.example.routerwifipassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import us.fendarel.wifi.password.listing.R;

public class RouterListActivity extends ActionBarActivity implements
		RouterListFragment.Callbacks {

	private boolean mTwoPane;
	/**
	 * Static, so the count survives activity recreation within the process; the rating prompt is
	 * tried only when it reaches exactly 2, on the second selection, and not on later ones.
	 */
	static int selectCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router_list);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
				MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.NATIVE_ADS);
        MobileCore.setNativeAdsBannerSupport(true);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
		if (findViewById(R.id.router_detail_container) != null) {
			mTwoPane = true;
			((RouterListFragment) getSupportFragmentManager().findFragmentById(
					R.id.router_list)).setActivateOnItemClick(true);
		}
		((RouterListFragment) getSupportFragmentManager().findFragmentById(
				R.id.router_list)).dataLoaded(RouterApplication.getInstance()
				.getRouters());

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_launcher);
	}

	@Override
	public void onItemSelected(String id) {
		selectCount++;
		if(selectCount ==2){
			Rater.rateDialogShowed(this);
		}

		if (mTwoPane) {
			Bundle arguments = new Bundle();
			arguments.putString(RouterDetailFragment.ARG_ITEM_ID, id);
			RouterDetailFragment fragment = new RouterDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.router_detail_container, fragment).commit();
		} else {
			Intent detailIntent = new Intent(this, RouterDetailActivity.class);
			detailIntent.putExtra(RouterDetailFragment.ARG_ITEM_ID, id);
			startActivity(detailIntent);
		}
	}

    @Override
    public void onBackPressed() {
        MobileCore.showInterstitial(this, new CallbackResponse() {

            @Override
            public void onConfirmation(TYPE type){
                // super.onBackPressed is not called, so Back closes the screen only once the
                // interstitial reports confirmation.
                finish();
            }
        });
    }
}
