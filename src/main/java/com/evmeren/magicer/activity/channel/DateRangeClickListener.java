/*
 * Drives the custom date range popup. The begin and end fields open a date picker, cancel closes
 * the popup, and OK validates both dates, stores them as the custom range and reloads data when
 * the range is new. Before opening the picker, it tags the field so ChannelDateConfirmListener
 * knows whether the picked date is the start or the end.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeren.magicer.R;

class DateRangeClickListener implements View.OnClickListener {

    final ChannelDataActivity activity;
    private final TextView beginView;
    private final TextView endView;
    private final PopupWindow window;

    DateRangeClickListener(ChannelDataActivity activity, TextView beginView, TextView endView, PopupWindow window) {
        this.activity = activity;
        this.beginView = beginView;
        this.endView = endView;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                // ChannelDateConfirmListener reads this tag back to decide between start and end
                // date.
                this.beginView.setTag(Integer.valueOf(this.activity.startDateTag));
                this.activity.showDatePicker(this.beginView);
                break;
            case R.id.tv_cancel:
                this.window.dismiss();
                break;
            case R.id.tv_end_time:
                this.endView.setTag(Integer.valueOf(this.activity.endDateTag));
                this.activity.showDatePicker(this.endView);
                break;
            case R.id.tv_ok:
                String startDateText = this.beginView.getText().toString();
                String endDateText = this.endView.getText().toString();
                // A field still showing the 请选择 placeholder, or left empty, has no date yet. The
                // toast names the missing date and the popup stays open.
                if (startDateText.equals("请选择") || startDateText.equals("")) {
                    this.activity.showToast("请选择起始时间");
                    return;
                }if (endDateText.equals("请选择") || endDateText.equals("")) {
                    this.activity.showToast("请选择截止时间");
                    return;
                }
                // The previous range is kept so that DateMenuDismissListener can restore it and
                // the check below can detect an unchanged range.
                this.activity.lastStartDate = this.activity.customStartDate;
                this.activity.lastEndDate = this.activity.customEndDate;
                this.activity.customStartDate = this.beginView.getText().toString();
                this.activity.customEndDate = this.endView.getText().toString();
                // Reloads when switching into custom mode or when either date changed. For
                // example, if dateType is already 7 and the start and end are the same, the popup
                // just closes.
                if (this.activity.dateType != 7 || !this.activity.lastStartDate.equals(this.activity.customStartDate) || !this.activity.lastEndDate.equals(this.activity.customEndDate)) {
                    // Dates are shown with slashes in place of dashes.
                    this.activity.selfTimeText.setText("自定义时间:  " + this.activity.customStartDate.replace("-", "/") + "-" + this.activity.customEndDate.replace("-", "/"));
                    this.activity.selfTimeText.setVisibility(View.VISIBLE);
                    // dateType is set to 7 before dismiss, so a dismiss listener on the window
                    // already sees a confirmed custom range.
                    this.activity.dateType = 7;
                    this.window.dismiss();
                    this.activity.loadChannelData();
                } else {
                    this.window.dismiss();
                }
                break;
        }
    }
}
