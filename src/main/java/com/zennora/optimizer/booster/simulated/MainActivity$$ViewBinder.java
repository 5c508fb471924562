/*
 * ButterKnife binder for the main activity. bind looks up the drawer layout and navigation view in
 * the source and assigns them to the activity's fields, failing if either is absent; unbind clears
 * both fields.
 */
package com.zennora.optimizer.booster.simulated;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override public void bind(Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavView'");
    target.mNavView = finder.castView(view, R.id.navigation_view, "field 'mNavView'");
  }

  @Override public void unbind(MainActivity target) {
    target.mDrawer = null;
    target.mNavView = null;
  }
}
