/*
 * Dialog callback for the network-selection list in ChartFragment, which passes the checked rows
 * on to the fragment's networkSelection.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class ChartSelectionListener implements MaterialDialog.ListCallbackMultiChoice {
    final ChartFragment chartFragment;
    final String[] items;

    ChartSelectionListener(ChartFragment fragment, String[] items) {
        this.chartFragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // `which` holds the indices of the checked rows, so the full items array is passed along
        // to map those indices back to labels.
        this.chartFragment.networkSelection.applySelection(this.items, which);
        // Returning true tells the dialog to accept the new selection.
        return true;
    }
}
