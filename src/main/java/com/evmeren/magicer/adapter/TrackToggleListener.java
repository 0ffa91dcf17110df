/*
 * Opens or closes one client-detail row's remark list on tap, clearing the flag of every other row
 * so at most one stays marked open. Only the tapped row's list and arrow are updated here; other
 * rows take their cleared flag the next time they are bound.
 */
package com.evmeren.magicer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.view.MyListView;

class TrackToggleListener implements View.OnClickListener {
    final ClientDetailAdapter adapter;
    private final MyListView listView;
    private final int position;
    private final ImageView arrow;

    TrackToggleListener(ClientDetailAdapter adapter, MyListView lvDetails, int position, ImageView ivFollowMore) {
        this.adapter = adapter;
        listView = lvDetails;
        this.position = position;
        arrow = ivFollowMore;
    }

    @Override
    public void onClick(View v) {
        listView.setTag(position);
        for(int i=0; i<adapter.items.size();i++) {
            if(i!= position) {
                adapter.getExpanded().put(i, false);
            }
        }

        // Flips this row's flag after the others are cleared; e.g. with row 2 open, tapping row 4
        // clears row 2 and opens row 4, and tapping row 4 again closes it.
        adapter.expanded.put(position, !adapter.expanded.get(position));
        if (adapter.expanded.get(position)) {
            listView.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.arrow_up_quekelist);
        } else {
            listView.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.arrow_down_quekelist);
        }
    }
}
