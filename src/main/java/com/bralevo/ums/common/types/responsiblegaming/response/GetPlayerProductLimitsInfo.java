/*
 * Holds two separate lists of product limits, a current one and a waiting one, next to the
 * correlation-id data from AbstractCorrelationIdInfo. The two lists are set on their own, and
 * nothing here checks that they are consistent or disjoint. Both are stored by reference, so
 * either can be null or changed by whoever passed it in.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.PlayerProductLimit;

import java.util.List;

public class GetPlayerProductLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = 1L;
	private List<PlayerProductLimit> currentLimits;
	private List<PlayerProductLimit> waitingLimits;
	/**
	 * @return the currentLimits
	 */
	public List<PlayerProductLimit> getCurrentLimits() {
		return currentLimits;
	}
	/**
	 * @return the waitingLimits
	 */
	public List<PlayerProductLimit> getWaitingLimits() {
		return waitingLimits;
	}
	/**
	 * @param currentLimits the currentLimits to set
	 */
	public void setCurrentLimits(List<PlayerProductLimit> currentLimits) {
		this.currentLimits = currentLimits;
	}
	/**
	 * @param waitingLimits the waitingLimits to set
	 */
	public void setWaitingLimits(List<PlayerProductLimit> waitingLimits) {
		this.waitingLimits = waitingLimits;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the current list before the waiting list, then the parent's text in a nested
		// bracket group.
		return "GetPlayerProductLimitsInfo [currentLimits=" + currentLimits
				+ ", waitingLimits=" + waitingLimits + ", ["
				+ super.toString() + "]]";
	}
	
}
