/*
 * Click handler for the phone icon in an agent row; it dials the captured agency's mobile through
 * the owning adapter's context, just like the text listener.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.response.AgencyInfo;
import com.evmeren.magicer.util.PhoneDialer;

class AgentPhoneIconClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    private final AgencyInfo agent;

    AgentPhoneIconClickListener(AgentListAdapter adapter, AgencyInfo bean) {
        this.adapter = adapter;
        agent = bean;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.dialPhone(agent.getAgencyMobile(), adapter.context);
    }
}
