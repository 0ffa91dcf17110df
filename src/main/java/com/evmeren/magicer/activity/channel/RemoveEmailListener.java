/*
 * Removes a recipient row when its delete icon is tapped. It takes the row from the icon's tag and
 * drops it from both emailContainer and itemViews, so validation no longer sees it.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

class RemoveEmailListener implements View.OnClickListener
{
    final ExportDataActivity activity;

    RemoveEmailListener(ExportDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View itemView = (View) v.getTag();
        activity.emailContainer.removeView(itemView);
        activity.itemViews.remove(itemView);
    }
}
