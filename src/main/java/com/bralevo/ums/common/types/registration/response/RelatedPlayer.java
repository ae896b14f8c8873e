package com.bralevo.ums.common.types.registration.response;

/**
 * A player related to this one, named only by casino and username; neither value is checked.
 */
public class RelatedPlayer {

	private String casino;

	private String username;

	/**
	 * Gets the casino
	 *
	 * @return casino
	 */
	public String getCasino() {
		return this.casino;
	}

	/**
	 * Gets the username
	 *
	 * @return username
	 */
	public String getUsername() {
		return this.username;
	}

	/**
	 * Sets the casino
	 *
	 * @param casino
	 *            The casino to set
	 */
	public void setCasino(String casino) {
		this.casino = casino;
	}

	/**
	 * Sets the username
	 *
	 * @param username
	 *            The username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Username comes before casino here, the reverse of the declarations.
		return "RelatedPlayer [username=" + this.username + ", casino=" + this.casino + "]";
	}

}
