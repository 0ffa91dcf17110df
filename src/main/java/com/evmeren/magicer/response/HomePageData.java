/*
 * Holds the home page summary: notice counts, estate count, customer counts by stage and a total
 * amount. All values are primitives, so unset counts read as 0 and the amount as 0.0. Nothing here
 * computes the values or checks them against each other.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class HomePageData implements Serializable {
	/**
	 * noticeUnReadCnt is not checked to be at most noticeAllCnt, because both are set
	 * independently.
	 */
	private int noticeUnReadCnt;//未读公告
	private int noticeAllCnt;//所有公告
	private int estateCnt;//在售楼盘数量
	private int noVisitedCnt;//未到访
	private int subscribeCnt;//已认购
	private int rowCardCnt;//下卡
	private int signCnt;//已签约
	private int noConfirmCnt;//待确认
	private int visitedCnt;//已到访
	/**
	 * Stored as a double, so a large or fractional total may not be exact in decimal terms.
	 */
	private double totalPlegedAmount;//累计提成认购金额

	public int getNoticeUnReadCnt() {
		return noticeUnReadCnt;
	}

	public void setNoticeUnReadCnt(int noticeUnReadCnt) {
		this.noticeUnReadCnt = noticeUnReadCnt;
	}

	public int getNoticeAllCnt() {
		return noticeAllCnt;
	}

	public void setNoticeAllCnt(int noticeAllCnt) {
		this.noticeAllCnt = noticeAllCnt;
	}

	public int getEstateCnt() {
		return estateCnt;
	}

	public void setEstateCnt(int estateCnt) {
		this.estateCnt = estateCnt;
	}

	public int getNoVisitedCnt() {
		return noVisitedCnt;
	}

	public void setNoVisitedCnt(int noVisitedCnt) {
		this.noVisitedCnt = noVisitedCnt;
	}

	public int getSubscribeCnt() {
		return subscribeCnt;
	}

	public void setSubscribeCnt(int subscribeCnt) {
		this.subscribeCnt = subscribeCnt;
	}

	public int getRowCardCnt() {
		return rowCardCnt;
	}

	public void setRowCardCnt(int rowCardCnt) {
		this.rowCardCnt = rowCardCnt;
	}

	public int getSignCnt() {
		return signCnt;
	}

	public void setSignCnt(int signCnt) {
		this.signCnt = signCnt;
	}

	public int getNoConfirmCnt() {
		return noConfirmCnt;
	}

	public void setNoConfirmCnt(int noConfirmCnt) {
		this.noConfirmCnt = noConfirmCnt;
	}

	public int getVisitedCnt() {
		return visitedCnt;
	}

	public void setVisitedCnt(int visitedCnt) {
		this.visitedCnt = visitedCnt;
	}

	public double getTotalPlegedAmount() {
		return totalPlegedAmount;
	}

	public void setTotalPlegedAmount(double totalPlegedAmount) {
		this.totalPlegedAmount = totalPlegedAmount;
	}

	@Override
	public String toString() {
		// Prints every field under the label "HomePage", for example "HomePage [noticeUnReadCnt=2,
		// ..., totalPlegedAmount=1500.0]". HomePageResult.toString embeds this text.
		return "HomePage [noticeUnReadCnt=" + noticeUnReadCnt + ", noticeAllCnt=" + noticeAllCnt + ", estateCnt="
				+ estateCnt + ", noVisitedCnt=" + noVisitedCnt + ", subscribeCnt=" + subscribeCnt + ", rowCardCnt="
				+ rowCardCnt + ", signCnt=" + signCnt + ", noConfirmCnt=" + noConfirmCnt
				+ ", visitedCnt=" + visitedCnt + ", totalPlegedAmount=" + totalPlegedAmount + "]";
	}

}
