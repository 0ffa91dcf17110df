/*
 * Groups a contract's status, its payment type names, the estate unit and a list of DetailHistory
 * entries for one detail response. Unlike the agency classes, every getter returns the stored
 * value unchanged, so unset lists and estateInfo come back as null.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.commission.DetailHistory;

import java.io.Serializable;
import java.util.List;

public class ContractDetail implements Serializable {

	/**
	 * Plain int, so an unset status reads as 0.
	 */
	private int status;

	private List<String> paymentTypeList;

	private EstateInfo estateInfo;

	private List<DetailHistory> detailhis;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<String> getPaymentTypeList() {
		return paymentTypeList;
	}

	public void setPaymentTypeList(List<String> paymentTypeList) {
		this.paymentTypeList = paymentTypeList;
	}

	public EstateInfo getEstateInfo() {
		return estateInfo;
	}

	public void setEstateInfo(EstateInfo estateInfo) {
		this.estateInfo = estateInfo;
	}

	public List<DetailHistory> getDetailhis() {
		return detailhis;
	}

	public void setDetailhis(List<DetailHistory> detailhis) {
		this.detailhis = detailhis;
	}

}
