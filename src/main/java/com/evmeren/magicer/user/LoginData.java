/*
 * Holds what the login and user-info replies carry: a token string and a nested User profile, both
 * null until set and both printed by toString.
 */
package com.evmeren.magicer.user;

/**
 * data of the login and user-info replies: the session token and the signed-in user.
 */
public class LoginData {
	private String token;
	/**
	 * Null until setUser runs; toString then prints user=null rather than failing.
	 */
	private User user;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// Prints the token in full, followed by the User's own toString.
		return "LoginData [token=" + token + ", user=" + user + "]";
	}

	/**
	 * The user's profile. gender is 0 for female and 1 for male.
	 */
	public static class User {
		/**
		 * Primitive int, so an id that was never set reads as 0.
		 */
		private int id;
		private String nickname;
		private String mobile;
		private String headPic;
		/**
		 * Stored as given; nothing here rejects values other than 0 and 1.
		 */
		private int gender;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getHeadPic() {
			return headPic;
		}

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}

		public int getGender() {
			return gender;
		}

		public void setGender(int gender) {
			this.gender = gender;
		}

		@Override
		public String toString() {
			return "User [id=" + id + ", nickname=" + nickname + ", mobile=" + mobile + ", headPic="
					+ headPic + ", gender=" + gender + "]";
		}
	}
}
