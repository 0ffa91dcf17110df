/*
 * Per-request DataCallback for doPostList: a success stores the parsed entity at this request's
 * index in the shared results list and counts it, while an error only counts a failure.
 */
package com.evmeren.magicer.network;

import java.util.List;

class ListItemCallback extends ApiClient.DataCallback {
	private final List results;
	private final int index;
	private final ApiClient.RequestCounter counter;
	final ListRequestTask task;

   ListItemCallback(ListRequestTask task, List results, int index, ApiClient.RequestCounter counter) {
      this.task = task;
      this.results = results;
      this.index = index;
      this.counter = counter;
   }

	@Override
	public void onSuccess(Object result) {
		// Replaces the prefilled placeholder, so the list keeps request order.
		this.results.set(this.index, result);
		this.counter.succeeded++;
	}

	@Override
	public void onError(int errorCode, String error) {
		this.counter.failed++;
	}
}
