package com.evmeren.magicer.network;

import java.util.List;

class ListItemCallback extends ApiClient.DataCallback {
	private final List results;
	private final int i;
	private final ApiClient.RequestCounter counter;
	final ListRequestTask task;

   ListItemCallback(ListRequestTask task, List results, int i, ApiClient.RequestCounter counter) {
      this.task = task;
      this.results = results;
      this.i = i;
      this.counter = counter;
   }

	@Override
	public void onSuccess(Object result) {
		this.results.set(this.i, result);
		this.counter.succeeded++;
	}

	@Override
	public void onError(int errorCode, String error) {
		this.counter.failed++;
	}
}
