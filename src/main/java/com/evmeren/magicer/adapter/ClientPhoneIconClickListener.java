/*
 * Handles taps on the phone icon of a client-detail row with the same rule as the text listener.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;

class ClientPhoneIconClickListener implements View.OnClickListener {
    final ClientDetailAdapter adapter;
    private final int position;

    ClientPhoneIconClickListener(ClientDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read by position at click time, so the number follows any replacement of the
        // adapter's items.
        String mobile = adapter.items.get(position).getAgencyMobile();
        // A toast replaces the call when the number is empty or StringUtils.isMaskablePhone
        // rejects it.
        if(!StringUtils.isEmpty(mobile) && StringUtils.isMaskablePhone(mobile)){
            PhoneDialer.dialPhone(mobile,adapter.context);
        }else {
            ToastUtil.show("对不起 号码信息不全");
        }
    }
}
