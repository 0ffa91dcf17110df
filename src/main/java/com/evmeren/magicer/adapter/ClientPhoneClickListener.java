/*
 * Handles taps on the phone text of a client-detail row, reading the mobile from the adapter's
 * items at click time.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;

class ClientPhoneClickListener implements View.OnClickListener {
    final ClientDetailAdapter adapter;
    private final int position;

    ClientPhoneClickListener(ClientDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looked up by the stored position when clicked, so it uses whatever item sits there after
        // the list was replaced.
        String mobile = adapter.items.get(position).getAgencyMobile();
        // Dials only when the mobile is non-empty and StringUtils.isMaskablePhone accepts it;
        // otherwise it shows a toast saying the number is incomplete.
        if(!StringUtils.isEmpty(mobile) && StringUtils.isMaskablePhone(mobile)) {
            PhoneDialer.dialPhone(mobile, adapter.context);
        }else {
            ToastUtil.show("对不起 号码信息不全");
        }
    }
}
