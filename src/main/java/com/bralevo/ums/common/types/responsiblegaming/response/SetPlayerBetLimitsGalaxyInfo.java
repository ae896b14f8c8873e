package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Response for a bet limit change, holding an action String and the list of changed limits. It has
 * no serialVersionUID of its own, unlike the block status and deposit limit responses.
 */
public class SetPlayerBetLimitsGalaxyInfo extends AbstractCorrelationIdInfo implements IInfo {

	private String action;
	/**
	 * The list is stored by reference. setLimits keeps the caller's list and getLimits hands it
	 * back, so changes on either side are shared.
	 */
	private List<PlayerRgLimitChangeData> limits;

    /**
     * Getter for the field <code>action</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getAction() {
        return action;
    }

    /**
     * Getter for the field <code>limits</code>.
     * 
     * @return a {@link java.util.List} object
     */
    public List<PlayerRgLimitChangeData> getLimits() {
        // Returns null when setLimits was never called, so callers must handle null as well as an
        // empty list.
        return limits;
    }

    /**
     * Setter for the field <code>action</code>.
     * 
     * @param action a {@link java.lang.String} object
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Setter for the field <code>limits</code>.
     * 
     * @param limits a {@link java.util.List} object
     */
    public void setLimits(List<PlayerRgLimitChangeData> limits) {
        this.limits = limits;
    }


    /** {@inheritDoc} */
    @Override
	public String toString() {
    	StringBuilder buf = new StringBuilder();
    	// The list prints through its own toString, so each PlayerRgLimitChangeData element shows
    	// in its own format. A null list prints as "null".
    	buf.append("SetPlayerBetLimitsGalaxyInfo [limits=").append(limits)
    	.append(", action=").append(action)
    	.append(", [").append(super.toString()).append("]").append("]");
    	return buf.toString();
	}
}
