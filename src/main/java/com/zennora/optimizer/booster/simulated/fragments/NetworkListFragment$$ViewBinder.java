/*
 * Looks up the recycler view by id for NetworkListFragment, failing through the finder if it is
 * absent, and clears the field again in unbind.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zennora.optimizer.booster.simulated.R;

public class NetworkListFragment$$ViewBinder implements ButterKnife.ViewBinder<NetworkListFragment> {
  @Override public void bind(final ButterKnife.Finder finder,
      final NetworkListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(NetworkListFragment target) {
    target.mRecyclerView = null;
  }
}
