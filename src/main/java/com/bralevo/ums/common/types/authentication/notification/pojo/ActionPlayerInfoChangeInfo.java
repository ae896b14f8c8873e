/*
 * Action reporting changed player data as a string-to-string map together with a timestamp held as
 * text.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

import java.util.Map;

public class ActionPlayerInfoChangeInfo extends ActionDataInfo {
	private Map<String, String> playerData;
	/**
	 * A String rather than a date type; nothing here parses or checks its format.
	 */
	private String changeTimestamp;
	
	public ActionPlayerInfoChangeInfo() {
		
	}

	public String getChangeTimestamp() {
		return changeTimestamp;
	}

	public Map<String, String> getPlayerData() {
		return playerData;
	}

	public void setChangeTimestamp(String changeTimestamp) {
		this.changeTimestamp = changeTimestamp;
	}

	public void setPlayerData(Map<String, String> playerData) {
		this.playerData = playerData;
	}

	@Override
	public String toString() {
		return "ActionPlayerInfoChangeInfo [changeTimestamp="
				+ changeTimestamp + ", playerData=" + playerData + "]";
	}

	/**
	 * Takes the timestamp first and the map second, the reverse of the field declaration order.
	 * The map is kept by reference, so later changes to it show here.
	 */
	public ActionPlayerInfoChangeInfo(String changeTimestamp, Map<String, String> playerData) {
		this.changeTimestamp = changeTimestamp;
		this.playerData = playerData;
	}	
}
