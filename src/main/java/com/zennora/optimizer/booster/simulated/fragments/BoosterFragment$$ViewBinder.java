/*
 * Connects BoosterFragment's layout to its fields and click handlers. bind looks up each view by
 * id in source and casts it into the matching field; the finder fails with the given description
 * if a view is absent. It then attaches debouncing listeners that forward the boost button to
 * boost and the connect button to connectToWifi. unbind clears the view fields, so the fragment
 * holds no views after teardown, but the click listeners stay on the views.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zennora.optimizer.booster.simulated.R;

public class BoosterFragment$$ViewBinder implements ButterKnife.ViewBinder<BoosterFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final BoosterFragment target,
      Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.current_network, "field 'mTxCurrentNetwork'");
    target.mTxCurrentNetwork = finder.castView(view, R.id.current_network, "field 'mTxCurrentNetwork'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.img_no_wifi, "field 'mImgNoWifi'");
    target.mImgNoWifi = finder.castView(view, R.id.img_no_wifi, "field 'mImgNoWifi'");
    view = finder.findRequiredView(source, R.id.layout_connected, "field 'mLayoutConnected'");
    target.mLayoutConnected = finder.castView(view, R.id.layout_connected, "field 'mLayoutConnected'");
    view = finder.findRequiredView(source, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    target.mLayoutNotConnected = finder.castView(view, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    // The description names a handler method rather than a field because this view only receives a
    // listener and is never stored on target.
    view = finder.findRequiredView(source, R.id.btn_boost, "method 'boost'");
    view.setOnClickListener(new BoostClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_connect, "method 'connectToWifi'");
    view.setOnClickListener(new ConnectClickListener(this, target));
  }

  @Override public void unbind(BoosterFragment target) {
    target.mRecyclerView = null;
    target.mTxCurrentNetwork = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgNoWifi = null;
    target.mLayoutConnected = null;
    target.mLayoutNotConnected = null;
  }
}
