/*
 * Binds ChartFragment's chart and its container by id, failing through the finder if either is
 * missing. It forwards clicks on the pick-networks button to onBtnPickNetworksClick, and unbind
 * clears only the two fields.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zennora.optimizer.booster.simulated.R;

public class ChartFragment$$ViewBinder implements ButterKnife.ViewBinder<ChartFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final ChartFragment target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
    target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
    // Only a listener is attached to this view; the view itself is not kept on target.
    view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
    view.setOnClickListener(new PickNetworksClickListener(this, target));
  }

  @Override public void unbind(ChartFragment target) {
    target.mChart = null;
    target.mChartLayout = null;
  }
}
