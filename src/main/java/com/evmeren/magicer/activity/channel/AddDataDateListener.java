/*
 * Handles the confirm button of the add-data date picker. It reads the picked year, month and day,
 * normalises them into yyyy-MM-dd text, and writes the result into the activity's date text field.
 */
package com.evmeren.magicer.activity.channel;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

class AddDataDateListener implements DialogInterface.OnClickListener {

    private final DatePicker picker;
    final AddDataActivity activity;

    AddDataDateListener(AddDataActivity activity, DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int year = this.picker.getYear();
        // DatePicker months are zero-based, so the first month arrives as 0 and must become 1.
        int month = this.picker.getMonth() + 1;
        int day = this.picker.getDayOfMonth();
        String date = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Parsing and re-formatting pads single digits, so month 3 and day 5 come out as 03
            // and 05. On a parse failure the unpadded text is shown instead.
            date = simpleDateFormat.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.activity.dateText.setText(date);
    }
}
