package com.bralevo.ums.common.types.registration.response;

/**
 * A link from one player to another player, possibly in another casino. Values are plain strings
 * with no checks.
 */
public class LinkedPlayer {

	private String casino;

	private String linkType;

	/**
	 * Kept apart from linkType, so the link can be read from the other player's side.
	 */
	private String reverseLinkType;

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
	 * Gets the linkType
	 *
	 * @return linkType
	 */
	public String getLinkType() {
		return this.linkType;
	}

	/**
	 * Gets the reverseLinkType
	 *
	 * @return reverseLinkType
	 */
	public String getReverseLinkType() {
		return this.reverseLinkType;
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
	 * Sets the linkType
	 *
	 * @param linkType
	 *            The linkType to set
	 */
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	/**
	 * Sets the reverseLinkType
	 *
	 * @param reverseLinkType
	 *            The reverseLinkType to set
	 */
	public void setReverseLinkType(String reverseLinkType) {
		this.reverseLinkType = reverseLinkType;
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
		// Field order differs from the declarations; keep it stable if logs are matched by text.
		return "LinkedPlayer [linkType=" + this.linkType + ", username=" + this.username + ", casino=" + this.casino
				+ ", reverseLinkType=" + this.reverseLinkType + "]";
	}

}
