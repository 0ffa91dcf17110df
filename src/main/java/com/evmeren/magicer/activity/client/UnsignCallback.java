/*
 * Handles the server reply to the unsign request: on success it shows a toast, closes the owning
 * dialog, then refreshes that dialog's activity.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class UnsignCallback extends ApiClient.DataCallback<BaseResponse> {
  /**
   * The dialog that sent the request; onSuccess uses it to close itself and reach its activity.
   */
  final UnsignDialog dialog;

  UnsignCallback(UnsignDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    ToastUtil.show("保存成功");
    dialog.dismiss();
    dialog.activity.refresh();
  }

  @Override
  public void onError(int statusCode, String errorInfo) {

  }
}
