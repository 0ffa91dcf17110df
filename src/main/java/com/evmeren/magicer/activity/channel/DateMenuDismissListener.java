/*
 * Runs when the date popup closes. It restores the window alpha and, if no custom range was
 * confirmed, re-selects the previous date radio button and puts the previous custom dates back.
 */
package com.evmeren.magicer.activity.channel;

import android.widget.PopupWindow;

class DateMenuDismissListener implements PopupWindow.OnDismissListener {

    final ChannelDataActivity activity;

    DateMenuDismissListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.setWindowAlpha(1.0f);
        // Type 7 means a custom range was confirmed. Any other type means the popup closed without
        // one, so the earlier choice is re-selected.
        if (this.activity.dateType != 7) {
            // Clearing isFirstLoad makes the checked-change handler skip its reload for the
            // setChecked below, after which that handler sets the flag back to true.
            this.activity.isFirstLoad = false;
            if (this.activity.dateType == 0) {
                this.activity.todayRadio.setChecked(true);
            } else if (this.activity.dateType == 1) {
                this.activity.thisWeekRadio.setChecked(true);
            } else if (this.activity.dateType == 3) {
                this.activity.thisMonthRadio.setChecked(true);
            } else if (this.activity.dateType == 4) {
                this.activity.lastMonthRadio.setChecked(true);
            } else if (this.activity.dateType == 2) {
                this.activity.recentFourWeekRadio.setChecked(true);
            } else if (this.activity.dateType == 5) {
                this.activity.recentThreeMonthRadio.setChecked(true);
            } else if (this.activity.dateType == 6) {
                this.activity.thisYearRadio.setChecked(true);
            }
            // These are assigned after the radio change, so the restored dates are the values left
            // in place.
            this.activity.customStartDate = this.activity.lastStartDate;
            this.activity.customEndDate = this.activity.lastEndDate;
        } else {
            this.activity.isFirstLoad = true;
        }
    }
}
