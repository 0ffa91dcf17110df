/*
 * Click handler for the phone text in an agent row; it dials the mobile of the agency it was
 * created with, using the adapter's context.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.response.AgencyInfo;
import com.evmeren.magicer.util.PhoneDialer;

class AgentPhoneClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    private final AgencyInfo agent;

    AgentPhoneClickListener(AgentListAdapter adapter, AgencyInfo bean) {
        this.adapter = adapter;
        agent = bean;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.dialPhone(agent.getAgencyMobile(), adapter.context);
    }
}
