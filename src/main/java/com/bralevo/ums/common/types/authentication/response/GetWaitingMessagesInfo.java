/*
 * Carries the list of waiting actions for a player, each an ActionDataInfo, alongside the
 * correlation data from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.ActionDataInfo;

import java.util.List;

public class GetWaitingMessagesInfo extends AbstractCorrelationIdInfo implements IInfo {

	/**
	 * Stored by reference and returned as-is; null when never set.
	 */
	private List<ActionDataInfo> actionTypeList;

	public List<ActionDataInfo> getActionTypeList() {
		return actionTypeList;
	}

	public void setActionTypeList(List<ActionDataInfo> actionTypeList) {
		this.actionTypeList = actionTypeList;
	}

	@Override
	public String toString() {
		// Gives "GetWaitingMessagesInfo [actionTypeList=[...], [S]]", with the superclass text
		// nested in the inner brackets.
		return new StringBuilder("GetWaitingMessagesInfo [actionTypeList=").append(actionTypeList).append(", [").append(super.toString()).append("]").append("]").toString();
	}	
}
