package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

/**
 * The Class TermAndCondsInfo.
 */
public class TermAndCondsInfo implements IInfo {
	
	/** The current tac version. */
	private String currentTacVersion;
	
	/** The current tac url. */
	private String currentTacURL;
	
	/**
	 * Instantiates a new term and conds info.
	 */
	public TermAndCondsInfo() { }
	
	/**
	 * Gets the current tac version.
	 * 
	 * @return the current tac version
	 */
	public String getCurrentTacVersion() {
		// May be null when no version was sent.
		return currentTacVersion;
	}

	/**
	 * Gets the current tac url.
	 * 
	 * @return the current tac url
	 */
	public String getCurrentTacURL() {
		// Stored as text and not checked as a URL.
		return currentTacURL;
	}

	/**
	 * Sets the current tac version.
	 * 
	 * @param currentTacVersion the new current tac version
	 */
	public void setCurrentTacVersion(String currentTacVersion) {
		this.currentTacVersion = currentTacVersion;
	}

	/**
	 * Sets the current tac url.
	 * 
	 * @param currentTacURL the new current tac url
	 */
	public void setCurrentTacURL(String currentTacURL) {
		this.currentTacURL = currentTacURL;
	}

	public String toString() {
		// Both fields print as null when unset.
		return "TermAndCondsInfo [currentTacVersion=" + currentTacVersion + ", currentTacURL=" + currentTacURL + "]";
	}

}
