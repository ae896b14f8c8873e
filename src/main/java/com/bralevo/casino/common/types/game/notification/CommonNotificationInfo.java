/*
 * Notification carrying a command id and a list of string parameters on top of
 * AbstractCasinoGameInfo; toString formats the parameters with the private list helper.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Common Notification info
 */
public class CommonNotificationInfo extends AbstractCasinoGameInfo {

    private Long commandId;
    private ArrayList<String> params;

    public Long getCommandId() {
        return commandId;
    }

    public ArrayList<String> getParams() {
        return params;
    }

	public void setCommandId(Long commandId) {
		this.commandId = commandId;
	}

	public void setParams(ArrayList<String> params) {
		this.params = params;
	}

	@Override
	public String toString() {
		return "CommonNotificationInfo [commandId=" + commandId + ", value="
				+ toString(params) + ", " + super.toString() + "]";
	}
	
	/**
	 * Joins the items inside brackets with commas and no spaces, so items a and b give [a,b], an
	 * empty list gives [], and a null list gives an empty string.
	 */
	private String toString(List<String> items) {
		if(items == null){
			return "";
		}else{
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < items.size(); i++) {
			sb.append(items.get(i));
			// Adds a comma after every item but the last: with three items, commas follow i = 0
			// and i = 1 only.
			if (items.size() != i+1) {
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
		}
	}
}
