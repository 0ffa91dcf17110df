/*
 * Lets the user abort a request by cancelling the activity's loading dialog: it cancels the
 * callback's bound HttpHandler, then signals onCancelled on that callback.
 */
package com.evmeren.magicer.network;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final ApiClient.ResultCallback callback;

   CancelListener(ApiClient.ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      this.callback.handler.cancel();
      this.callback.onCancelled();
   }
}
