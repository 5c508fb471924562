/*
 * Lists Wi-Fi scan results that the activity hands in through showNetworks and marks them against
 * the current connection. The activity, cast to ScanResultListener in onAttach, is passed to
 * NetworkAdapter and provides the WifiManager. StateViewController switches between the list and
 * an empty state and is refreshed on every resume.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.adapters.NetworkAdapter;
import com.zennora.optimizer.booster.simulated.helpers.InfoDividerDecoration;
import com.zennora.optimizer.booster.simulated.helpers.StateViewController;

import java.util.List;

public class NetworkListFragment extends Fragment {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    private NetworkAdapter adapter;
    private StateViewController listController;
    ScanResultListener host;

    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, v);
        setupRecyclerView(v.getContext());

        listController = new StateViewController(v, mRecyclerView, new NetworkListWifiProvider(this));

        return v;
    }

    private void setupRecyclerView(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new InfoDividerDecoration(context, null));

        // host is already set here because onAttach runs before onCreateView.
        adapter = new NetworkAdapter(context, host);
        mRecyclerView.setAdapter(adapter);
    }

    public void showNetworks(List<ScanResult> networks) {
        // Uses BoosterFragment's validity check, so a connection without an SSID or an IP address
        // gives the adapter null.
        WifiInfo wifiInfo = host == null ? null : BoosterFragment.getConnectedWifiInfo(host.getWifiManager());
        adapter.setNetworks(networks, wifiInfo);
        // Requires onCreateView to have run, since adapter and listController are created there.
        listController.setEmpty(networks.size() == 0);
    }

    public int getNetworkCount() {
        // -1 means the view has not been created yet, which sets it apart from 0 for an empty
        // list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        listController.refresh(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ScanResultListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
