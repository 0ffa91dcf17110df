package com.evmeren.magicer.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date and then a time for the client dialogs and writes it as "yyyy-MM-dd HH:mm" into a
 * TextView. The prompt (e.g. "报备时间" plus that time) titles the pickers, and a pick earlier than
 * the reference date is refused.
 */
public class DatePickerUtil {

	/**
	 * @param target  the view that gets the chosen time
	 * @param prompt  title of the pickers, naming the earliest allowed time
	 * @param refDate earliest allowed time, "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; empty for none
	 */
	public static void showDatePicker(final Context context, final TextView target, final String prompt, final String refDate) {
		final Calendar now = Calendar.getInstance();
		DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, final int year, final int month, final int day) {
				TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						String time = String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
						// compareDateTimes gives 1 when refDate is empty or unparseable, so no bound then.
						if (StringUtils.compareDateTimes(time, refDate) < 0) {
							ToastUtil.show("所选时间不能早于" + prompt);
						} else {
							target.setText(time);
						}
					}
				}, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
				timeDialog.setTitle(prompt);
				timeDialog.show();
			}
		}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		dateDialog.setTitle(prompt);
		dateDialog.show();
	}
}
