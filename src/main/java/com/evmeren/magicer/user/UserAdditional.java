/*
 * Holds extra per-user values: points, a mobile visibility int, a max recommend count, a message
 * count, two boolean flags, and a nested UserSign with sign-in state. Fields keep Java defaults
 * (0, false, null) until set. toString prints each value and delegates to UserSign.toString for
 * the sign, printing null when none is set.
 */
package com.evmeren.magicer.user;

public class UserAdditional {
	private int points;
	private int mobileVisable;
	private boolean changeShopApplication;
	private int maxRecommendCount;
	private int msgCount;
	private boolean confirmShowTrack;

	/**
	 * Null until setSign is called; nothing in this class creates one.
	 */
	private UserSign sign;

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getMobileVisable() {
		return mobileVisable;
	}

	public void setMobileVisable(int mobileVisable) {
		this.mobileVisable = mobileVisable;
	}

	public boolean isChangeShopApplication() {
		return changeShopApplication;
	}

	public void setChangeShopApplication(boolean changeShopApplication) {
		this.changeShopApplication = changeShopApplication;
	}

	public int getMaxRecommendCount() {
		return maxRecommendCount;
	}

	public void setMaxRecommendCount(int maxRecommendCount) {
		this.maxRecommendCount = maxRecommendCount;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public boolean isConfirmShowTrack() {
		return confirmShowTrack;
	}

	public void setConfirmShowTrack(boolean confirmShowTrack) {
		this.confirmShowTrack = confirmShowTrack;
	}

	public UserSign getSign() {
		return sign;
	}

	public void setSign(UserSign sign) {
		this.sign = sign;
	}

	@Override
	public String toString() {
		return "Additional [points=" + points + ", mobileVisable="
				+ mobileVisable + ", isChangeShopApplication="
				+ changeShopApplication + ", maxRecommendCount="
				+ maxRecommendCount + ", msgCount=" + msgCount
				+ ", confirmShowTrack=" + confirmShowTrack + ", sign=" + sign
				+ "]";
	}

	/**
	 * Declared as an inner, non-static class, so creating one needs an enclosing UserAdditional
	 * instance, as in outer.new UserSign(). It holds whether the user has signed, the last sign
	 * value as a string, and a sign count.
	 */
	public class UserSign {
		private boolean signed;
		private String lastSign;
		private int signCount;

		public boolean isSigned() {
			return signed;
		}

		public void setSigned(boolean signed) {
			this.signed = signed;
		}

		public String getLastSign() {
			return lastSign;
		}

		public void setLastSign(String lastSign) {
			this.lastSign = lastSign;
		}

		public int getSignCount() {
			return signCount;
		}

		public void setSignCount(int signCount) {
			this.signCount = signCount;
		}

		@Override
		public String toString() {
			return "Sign [isSign=" + signed + ", lastSign=" + lastSign
					+ ", signCount=" + signCount + "]";
		}

	}

}
