/*
 * Wraps one inflated two-line row and sets both of its texts; both the network list and the info
 * list use it.
 */
package com.zennora.optimizer.booster.simulated.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of two lines, android.R.layout.simple_list_item_2.
 */
class TwoLineViewHolder extends RecyclerView.ViewHolder {
    final TextView text1;
    final TextView text2;

    TwoLineViewHolder(ViewGroup parent) {
        // Inflated against the parent to get its layout parameters but not attached, since
        // RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
        text1 = itemView.findViewById(android.R.id.text1);
        text2 = itemView.findViewById(android.R.id.text2);
    }

    void bind(String line1, String line2) {
        text1.setText(line1);
        text2.setText(line2);
    }
}
