/*
 * Confirm handler for the date picker in the custom-range popup. It turns the picked date into
 * text using the shared format, saves it as the start or end date depending on the target view's
 * tag, and shows it in that view. The tag is set by DateRangeClickListener just before the picker
 * opens.
 */
package com.evmeren.magicer.activity.channel;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ChannelDateConfirmListener implements DialogInterface.OnClickListener {

    private final DatePicker picker;
    private final SimpleDateFormat format;
    private final TextView dateView;
    final ChannelDataActivity activity;

    ChannelDateConfirmListener(ChannelDataActivity activity, DatePicker picker, SimpleDateFormat simpleDateFormat, TextView textView) {
        this.activity = activity;
        this.picker = picker;
        this.format = simpleDateFormat;
        this.dateView = textView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int year = this.picker.getYear();
        // Picker months are zero-based, hence the +1.
        int month = this.picker.getMonth() + 1;
        int day = this.picker.getDayOfMonth();
        String pickedDate = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString();
        Date date = null;
        try {
            date = this.format.parse(pickedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickedDate = this.format.format(date);
        // The tag must be an Integer. Any value other than startDateTag is treated as the end
        // date.
        if (((Integer) dateView.getTag()).intValue() == this.activity.startDateTag) {
            this.activity.savedStartDate = pickedDate;
        } else {
            this.activity.savedEndDate = pickedDate;
        }
        dateView.setText(pickedDate);
    }
}
