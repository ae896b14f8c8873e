package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.request.TimePeriodEntryData;

import java.util.List;

/**
 * Response describing a player's game type self-exclusion state. Every field is a wrapper or list
 * type, so any of them may be null when the server did not set it.
 */
public class GetPlayerGameTypeSelfExclusionInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private List<TimePeriodEntryData> periods;

    private List<PlayerGameTypeExclusionData> gameTypeExclusions;

    private List<RegulatedGameTypeData> regulatedGameTypes;

    /**
     * A Boolean rather than a boolean, so "not reported" (null) can be told apart from false.
     */
    private Boolean allowed;

    private List<String> emailNotifications;

    /**
     * Unlike the other fields, these two come as an Integer and a String, so callers must not
     * assume they share a format.
     */
    private Integer disableBets;

    private String disableDeposits;

	/**
	 * @return the allowed
	 */
	public Boolean getAllowed() {
		return allowed;
	}

	/**
	 * @return the disableBets
	 */
	public Integer getDisableBets() {
		return disableBets;
	}

	/**
	 * @return the disableDeposits
	 */
	public String getDisableDeposits() {
		return disableDeposits;
	}

	/**
	 * @return the emailNotifications
	 */
	public List<String> getEmailNotifications() {
		return emailNotifications;
	}

	/**
	 * @return the gameTypeExclusions
	 */
	public List<PlayerGameTypeExclusionData> getGameTypeExclusions() {
		return gameTypeExclusions;
	}

	/**
	 * @return the periods
	 */
	public List<TimePeriodEntryData> getPeriods() {
		return periods;
	}

	/**
	 * @return the regulatedGameTypes
	 */
	public List<RegulatedGameTypeData> getRegulatedGameTypes() {
		return regulatedGameTypes;
	}

	/**
	 * @param allowed the allowed to set
	 */
	public void setAllowed(Boolean allowed) {
		this.allowed = allowed;
	}

	/**
	 * @param disableBets the disableBets to set
	 */
	public void setDisableBets(Integer disableBets) {
		this.disableBets = disableBets;
	}

	/**
	 * @param disableDeposits the disableDeposits to set
	 */
	public void setDisableDeposits(String disableDeposits) {
		this.disableDeposits = disableDeposits;
	}

	/**
	 * @param emailNotifications the emailNotifications to set
	 */
	public void setEmailNotifications(List<String> emailNotifications) {
		this.emailNotifications = emailNotifications;
	}

	/**
	 * @param gameTypeExclusions the gameTypeExclusions to set
	 */
	public void setGameTypeExclusions(List<PlayerGameTypeExclusionData> gameTypeExclusions) {
		this.gameTypeExclusions = gameTypeExclusions;
	}

	/**
	 * @param periods the periods to set
	 */
	public void setPeriods(List<TimePeriodEntryData> periods) {
		this.periods = periods;
	}

	/**
	 * @param regulatedGameTypes the regulatedGameTypes to set
	 */
	public void setRegulatedGameTypes(List<RegulatedGameTypeData> regulatedGameTypes) {
		this.regulatedGameTypes = regulatedGameTypes;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This toString omits super.toString(), unlike the sibling responses, so the correlation
		// id does not appear in the output.
		return "GetPlayerGameTypeSelfExclusionInfo [periods=" + periods
				+ ", gameTypeExclusions=" + gameTypeExclusions
				+ ", regulatedGameTypes=" + regulatedGameTypes + ", allowed="
				+ allowed + ", emailNotifications=" + emailNotifications
				+ ", disableBets=" + disableBets + ", disableDeposits="
				+ disableDeposits + "]";
	}
	
}
