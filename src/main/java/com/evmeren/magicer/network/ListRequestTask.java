/*
 * Runs one task of a doPostList batch: it posts the map at its index through ApiClient.doHttpPost.
 * The ResultCallback shows no dialog and reports into a ListItemCallback bound to the same index,
 * results list and counter.
 */
package com.evmeren.magicer.network;

import com.evmeren.magicer.base.BaseActivity;

import java.util.List;
import java.util.Map;

class ListRequestTask implements Runnable {
	private final Map<String, String>[] paramsMapS;
	private final int index;
	private final Class entityClass;
	private final BaseActivity activity;
	private final List results;
	private final ApiClient.RequestCounter counter;
	final ApiClient apiClient;

    ListRequestTask(ApiClient apiClient, Map[] paramsMapS, int index, Class entityClass, BaseActivity activity, List results, ApiClient.RequestCounter counter) {
       this.apiClient = apiClient;
       this.paramsMapS = paramsMapS;
       this.index = index;
       this.entityClass = entityClass;
       this.activity = activity;
       this.results = results;
       this.counter = counter;
    }

    @Override
   public void run() {
      ApiClient.ResultCallback
              callback = new ApiClient.ResultCallback(this.entityClass, new ListItemCallback(this, this.results, this.index, this.counter), this.activity, false);
		// HttpUtils sends the request asynchronously, so this task ends before the reply arrives,
		// and only the counter marks completion; showToast keeps its default of true, so each
		// reply's msg is still toasted.
		this.apiClient.doHttpPost(this.paramsMapS[this.index], callback);
   }
}
