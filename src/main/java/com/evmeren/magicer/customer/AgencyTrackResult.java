/*
 * Response wrapper that extends BaseResponse and carries a list of AgencyTrack entries.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *<p>Description: 代理查客</p>
 */
public class AgencyTrackResult extends BaseResponse {
	
	private static final long serialVersionUID = 1L;

	private List<AgencyTrack> data;

	public List<AgencyTrack> getData() {
		// Creates and keeps an empty list when none was set, so getData never returns null and
		// additions persist.
		if(data == null){
			data = new ArrayList<AgencyTrack>();
		}
		return data;
	}

	public void setData(List<AgencyTrack> data) {
		this.data = data;
	}

}
