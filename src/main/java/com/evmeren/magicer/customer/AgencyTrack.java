/*
 * Carries one referral trail: the agent, the estate and a list of RemarkEntry items. Its getters
 * fill null fields on first read, so after any getter call the field itself is no longer null.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *<p>Description: 推荐跟踪</p>
 */
public class AgencyTrack implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String agencyName;
	private String agencyMobile;
	private String estateName;
	private List<RemarkEntry> trackList;
	public String getAgencyName() {
		// Writes "" back into the field, not just into the return value, so later serialization
		// sees "" too.
		if(agencyName == null){
			agencyName = "";
		}
		return agencyName;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public String getAgencyMobile() {
		if(agencyMobile == null){
			agencyMobile = "";
		}
		return agencyMobile;
	}
	public void setAgencyMobile(String agencyMobile) {
		this.agencyMobile = agencyMobile;
	}
	public String getEstateName() {
		if(estateName == null){
			estateName = "";
		}
		return estateName;
	}
	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}
	public List<RemarkEntry> getTrackList() {
		// The new list is stored, so items added to the returned list stay in this object.
		if(trackList == null){
			trackList = new ArrayList<RemarkEntry>();
		}
		return trackList;
	}
	public void setTrackList(List<RemarkEntry> trackList) {
		this.trackList = trackList;
	}
	

}
