/*
 * Opens CommissionRulesActivity with the estate detail from the response, passed as the
 * CommissiomRuleResult extra and started through the activity's startActivityWithAnim.
 */
package com.evmeren.magicer.activity.client;

import android.content.Intent;

import com.evmeren.magicer.commission.EstateDetailResponse;
import com.evmeren.magicer.network.ApiClient;

class CommissionRulesCallback extends ApiClient.DataCallback<EstateDetailResponse> {
    final SignConfirmDialog owner;

    CommissionRulesCallback(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }
    @Override
    public void onSuccess(EstateDetailResponse response) {
        // A null data payload opens nothing, and onError is empty, so failures give no feedback
        // here.
        if (response.getData() != null) {
            Intent intent = new Intent(owner.activity, CommissionRulesActivity.class);
            intent.putExtra("CommissiomRuleResult", response.getData());
            owner.activity.startActivityWithAnim(intent);
        }
    }

    @Override
    public void onError(int code, String msg) {

    }
}
