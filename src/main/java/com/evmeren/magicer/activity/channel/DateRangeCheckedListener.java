/*
 * Reacts to the channel-type and date-range radio groups by updating the activity's filter fields
 * and reloading channel data. isFirstLoad works as a one-shot switch: another handler can set it
 * to false so that the next change updates the filters without a reload, and this method always
 * sets it back to true at the end. Choosing the custom option only opens the range popup, because
 * DateRangeClickListener loads the data once a range is confirmed.
 */
package com.evmeren.magicer.activity.channel;

import android.widget.RadioGroup;

import com.evmeren.magicer.R;

class DateRangeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ChannelDataActivity activity;

    DateRangeCheckedListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // shouldReturn marks a change that must not trigger a reload, such as an unknown button or
        // the custom option.
        boolean shouldReturn = false;
        switch (radioGroup.getId()) {
            case R.id.rg_channel_choice:
                switch (checkedId) {
                    case R.id.rb_coo_channel:
                        // Setting isFirstLoad here forces a reload on every channel-type change,
                        // even if the flag had been cleared.
                        this.activity.channelType = 0;
                        this.activity.isFirstLoad = true;
                        break;
                    case R.id.rb_com_channel:
                        this.activity.channelType = 1;
                        this.activity.isFirstLoad = true;
                        break;
                    default:
                        shouldReturn = true;
                        break;
                }
                break;
            case R.id.rg_date:
                switch (checkedId) {
                    case R.id.rb_today:
                        // Codes are 0 today, 1 this week, 2 recent four weeks, 3 this month, 4
                        // last month, 5 recent three months and 6 this year.
                        // DateMenuDismissListener maps them back to these same buttons.
                        this.activity.dateType = 0;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_this_week:
                        this.activity.dateType = 1;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_this_month:
                        this.activity.dateType = 3;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_last_month:
                        this.activity.dateType = 4;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_recent_four_week:
                        this.activity.dateType = 2;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_recent_three_month:
                        this.activity.dateType = 5;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_this_year:
                        this.activity.dateType = 6;
                        this.activity.clearCustomDates();
                        break;
                    case R.id.rb_custom:
                        this.activity.showDateIntervalPopup();
                        shouldReturn = true;
                        break;
                    default:
                        shouldReturn = true;
                        break;
                }
                break;
        }
        // Example: picking this month while isFirstLoad is true sets dateType 3 and reloads. The
        // same pick after DateMenuDismissListener cleared the flag sets dateType 3 without
        // reloading.
        if (this.activity.isFirstLoad && !shouldReturn) {
            this.activity.loadChannelData();
        }
        this.activity.isFirstLoad =  true;
    }
}
