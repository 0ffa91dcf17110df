/*
 * Reacts to the update dialog: confirm starts the download and sets exitOnDismiss unless the
 * update is forced, and cancel always sets exitOnDismiss.
 */
package com.evmeren.magicer.activity.main;

import com.evmeren.magicer.view.ShakeDialog;

class UpdateDialogListener implements ShakeDialog.ShakeDialogListener{

  final UpdateActivity activity;
  
  UpdateDialogListener(UpdateActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onConfirm(ShakeDialog dialog) {
    dialog.dismiss();
    activity.startDownload();
    if (!activity.forceUpdate) {
      activity.exitOnDismiss = true;
    }
  }
  
  @Override
  public void onCancel(ShakeDialog dialog) {
    dialog.dismiss();
    activity.exitOnDismiss = true;
  }
}
