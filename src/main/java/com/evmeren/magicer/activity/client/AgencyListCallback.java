/*
 * Handles the agency list reply for GuideDialog: it stores the users in a new userList and calls
 * applyAgencyList to rebuild the picker arrays.
 */
package com.evmeren.magicer.activity.client;

import java.util.ArrayList;

import com.evmeren.magicer.customer.UserInfo;
import com.evmeren.magicer.customer.UserListResult;
import com.evmeren.magicer.network.ApiClient;

class AgencyListCallback extends ApiClient.DataCallback<UserListResult> {

    AgencyListCallback(GuideDialog owner_) {
        owner = owner_;
    }

    final GuideDialog owner;

    @Override
    public void onSuccess(UserListResult data) {
        owner.userList = new ArrayList<UserInfo>();
        owner.userList.addAll(data.getData().getUserList());
        // This call must come after the copy, because applyAgencyList reads userList.
        owner.applyAgencyList();

    }

    @Override
    public void onError(int code, String message) {

    }
}
