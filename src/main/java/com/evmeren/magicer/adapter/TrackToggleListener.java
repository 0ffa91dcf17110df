package com.evmeren.magicer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.view.MyListView;

/**
 * Flips the clicked row and marks every other row collapsed, leaving at most one row open.
 */
class TrackToggleListener implements View.OnClickListener {
    final ClientDetailAdapter outer;
    private final MyListView listView;
    private final int position;
    private final ImageView arrow;

    TrackToggleListener(ClientDetailAdapter outer, MyListView lvDetails, int position, ImageView ivFollowMore) {
        this.outer = outer;
        listView = lvDetails;
        this.position = position;
        arrow = ivFollowMore;
    }

    @Override
    public void onClick(View v) {
        listView.setTag(position);
        // Other rows are only marked here. Their on-screen views change on their next bind.
        for(int i=0; i<outer.items.size();i++) {
            if(i!= position) {
                outer.getExpanded().put(i, false);
            }
        }

        // A position with no entry reads as false, so its first tap opens it.
        outer.expanded.put(position, !outer.expanded.get(position));
        if (outer.expanded.get(position)) {
            listView.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.arrow_up_quekelist);
        } else {
            listView.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.arrow_down_quekelist);
        }
    }
}
