/*
 * Scrolls the detail screen's scroll view back to its top, and is posted by HouseDetailCallback
 * after an estate is bound.
 */
package com.evmeren.magicer.activity.house;

	class ScrollToTopTask implements Runnable {
		final HouseDetailCallback callback;
		
		ScrollToTopTask(HouseDetailCallback callback){
			this.callback = callback;
		}
		
		@Override
		public void run() {
			callback.activity.detailScrollView.scrollTo(0, 0);
		}
	}
