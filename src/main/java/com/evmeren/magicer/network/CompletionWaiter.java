/*
 * Waits on a pool thread until every request of a doPostList batch has reported success or
 * failure, then hands the results to ListNotifier on the activity's UI thread.
 */
package com.evmeren.magicer.network;

import com.evmeren.magicer.base.BaseActivity;

import java.util.List;

class CompletionWaiter implements Runnable {
	private final ApiClient.RequestCounter counter;
	private final BaseActivity activity;
	private final ApiClient.ListCallback callback;
	private final List results;
	final ApiClient apiClient;

    CompletionWaiter(final ApiClient apiClient,
               final ApiClient.RequestCounter counter,
               final BaseActivity activity,
               final ApiClient.ListCallback callback,
               final List results) {
		this.apiClient = apiClient;
		this.counter = counter;
		this.activity = activity;
		this.callback = callback;
		this.results = results;
	}

    @Override
   public void run() {
      while(true) {
         // Polls every 200 ms; the batch is complete when succeeded plus failed reaches total,
         // e.g. total 3 with 2 succeeded and 1 failed.
         if(this.counter.total <= this.counter.failed + this.counter.succeeded) {
            this.activity.runOnUiThread(new ListNotifier(this, this.counter, this.callback, this.results));
            return;
         }

         // An interrupt is logged and polling goes on.
         try {
            Thread.sleep(200L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
   }
}
