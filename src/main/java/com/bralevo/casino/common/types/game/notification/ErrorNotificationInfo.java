/*
 * Notification carrying a numeric error code and a list of string error parameters on top of
 * AbstractCasinoGameInfo; toString prints the code, the formatted parameters and then the
 * superclass text.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Error Notification info
 */
public class ErrorNotificationInfo extends AbstractCasinoGameInfo {

    private Long errorCode;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<String> errorParams;

    public Long getErrorCode() {
        return errorCode;
    }

    public ArrayList<String> getErrorParams() {
        return errorParams;
    }

	public void setErrorCode(Long errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorParams(ArrayList<String> errorParams) {
		this.errorParams = errorParams;
	}

	@Override
	public String toString() {
		return "ErrorNotificationInfo [errorCode=" + errorCode
				+ ", errorParams=" + toString(errorParams)+ ", " + super.toString()
				+ "]";
	}
	
	/**
	 * Formats the same way as in CommonNotificationInfo: null gives an empty string, an empty list
	 * gives [], and items x, y, z give [x,y,z].
	 */
	private String toString(List<String> items) {
		if(items == null){
			return "";
		}else{
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < items.size(); i++) {
			sb.append(items.get(i));
			if (items.size() != i+1) {
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
		}
	}
}
