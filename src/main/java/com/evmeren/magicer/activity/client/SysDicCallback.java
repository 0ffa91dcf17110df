/*
 * Stores the business types from the dictionary response in SignConfirmDialog, then shows again
 * the one whose code matches the record's sysDicCode by displaying its label.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.customer.DictListResult;
import com.evmeren.magicer.network.ApiClient;

class SysDicCallback extends ApiClient.DataCallback<DictListResult> {
    final SignConfirmDialog owner;

    SysDicCallback(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    @Override
    public void onSuccess(DictListResult response) {
        owner.bizTypes = response.getData();
        // A null or empty list stops here with bizTypes already assigned, leaving
        // propertyClassView and sysDicCode unchanged.
        if(owner.bizTypes==null || owner.bizTypes.size()  ==0)return;//没有业态
        for(int i=0;i<owner.bizTypes.size();i++){
            // The loop does not stop at the first match, so if codes repeat, the last matching
            // entry decides the label shown.
            if(owner.roomSaleRecord.getSysDicCode().equals(owner.bizTypes.get(i).getCode())){
                //回显业态信息
                owner.sysDicCode = owner.bizTypes.get(i).getCode();
                owner.propertyClassView.setText(owner.bizTypes.get(i).getLabel());
            }

        }
    }

    @Override
    public void onError(int code, String msg) {
    }
}
