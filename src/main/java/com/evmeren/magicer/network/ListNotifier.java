/*
 * Runs on the UI thread once a batch is complete and reports the outcome to the ListCallback.
 */
package com.evmeren.magicer.network;

import java.util.List;

class ListNotifier implements Runnable {
	private final ApiClient.RequestCounter counter;
	private final ApiClient.ListCallback callback;
	private final List results;
	final CompletionWaiter waiter;

   ListNotifier(CompletionWaiter waiter, ApiClient.RequestCounter counter, ApiClient.ListCallback callback, List results) {
      this.waiter = waiter;
      this.counter = counter;
      this.callback = callback;
      this.results = results;
   }

   public void run() {
      // onSuccess fires only when every request succeeded; any failure produces onError with -1,
      // and the slots of failed requests still hold their placeholder entities.
      if(this.counter.total == this.counter.succeeded) {
         this.callback.onSuccess(this.results);
      }

      if(this.counter.failed > 0) {
         this.callback.onError(-1, "数据获取失败");
      }

   }
}
