/*
 * Builds a table of one make's models from the shared map in RouterApplication, looked up by the
 * make passed in the ARG_ITEM_ID argument. Each row shows a model's name, user and password. Rows
 * are created in code and inserted below the table's existing first child. A button in the layout
 * shows an interstitial ad when tapped.
 */
package com.example.routerwifipassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;

import java.util.HashMap;

import us.fendarel.wifi.password.listing.R;

public class RouterDetailFragment extends Fragment {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";

    TableLayout mTableLayout;

    public RouterDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments().containsKey(ARG_ITEM_ID);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_router_detail, container, false);
		mTableLayout = rootView.findViewById(R.id.router_detail_tableS);
        // Relies on RouterApplication.onCreate having run, which Android does before creating any
        // activity.
        HashMap<String, RouterMake> routers = RouterApplication.getInstance().getRouters();
        RouterMake routerMakeInfo = routers.get(getArguments().getString(ARG_ITEM_ID));
        // Starting at index 1 keeps the table's first child above the data, and counting up keeps
        // rows in list order: the first model goes to 1, the second to 2.
        int offset = 1;
        for (RouterMake.RouterInfo info : routerMakeInfo.routers) {
            TableRow row = new TableRow(getActivity());
            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(rowParams);
            TextView v = giveMeTextView();
            v.setEllipsize(TextUtils.TruncateAt.END);
            // The length filter cuts the model name to 12 characters when it is set.
            v.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
            v.setText(info.name);
            row.addView(v);

            v = giveMeTextView();
            v.setText(info.user);
            row.addView(v);
            v = giveMeTextView();
            v.setText(info.pass);
            row.addView(v);
            mTableLayout.addView(row, offset);
            offset++;
        }
		return rootView;
	}

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Button btn = view.findViewById(R.id.button1);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileCore.showInterstitial(getActivity(), null);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private TextView giveMeTextView() {
        TextView tv = new TextView(getActivity());
        // Weight 1 on all three cells splits each row's width equally between the columns.
        TableRow.LayoutParams prms = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1);
        tv.setLayoutParams(prms);
        return tv;
    }
}
