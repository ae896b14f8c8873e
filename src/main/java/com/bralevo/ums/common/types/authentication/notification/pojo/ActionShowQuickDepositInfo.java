/*
 * Carries the settings of a quick-deposit display action as a plain data holder built on
 * ActionDataInfo. It is filled either field by field through the setters after the no-argument
 * constructor, or all at once through the six-argument constructor. Nothing here checks or
 * converts the values, and each getter returns exactly what was last stored.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionShowQuickDepositInfo extends ActionDataInfo {
	
	/**
	 * Every field is a boxed type, so null stays possible and marks a value that was never set, as
	 * distinct from an explicit false or zero.
	 */
	private Boolean enable;
	private Integer mode;
	private Boolean openButtonAlert;
	private Boolean openLoginWindow;
	private Boolean openWindow;
	/**
	 * Kept as text; no parsing or numeric check happens in this class.
	 */
	private String thresholdAmount;
	
	
	public ActionShowQuickDepositInfo() {
	}

	public Boolean getEnable() {
		return enable;
	}

	public Integer getMode() {
		return mode;
	}

	public Boolean getOpenButtonAlert() {
		return openButtonAlert;
	}

	public Boolean getOpenLoginWindow() {
		return openLoginWindow;
	}

	public Boolean getOpenWindow() {
		return openWindow;
	}

	public String getThresholdAmount() {
		return thresholdAmount;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}

	public void setOpenButtonAlert(Boolean openButtonAlert) {
		this.openButtonAlert = openButtonAlert;
	}

	public void setOpenLoginWindow(Boolean openLoginWindow) {
		this.openLoginWindow = openLoginWindow;
	}

	public void setOpenWindow(Boolean openWindow) {
		this.openWindow = openWindow;
	}

	public void setThresholdAmount(String thresholdAmount) {
		this.thresholdAmount = thresholdAmount;
	}

	@Override
	public String toString() {
		return "ActionShowQuickDepositInfo [enable=" + enable + ", mode=" + mode + ", openButtonAlert=" 
				+ openButtonAlert + ", openLoginWindow=" + openLoginWindow + ", openWindow=" + openWindow 
				+ ", thresholdAmount=" + thresholdAmount + "]";
	}

	public ActionShowQuickDepositInfo(Boolean enable, Integer mode, Boolean openButtonAlert, Boolean openLoginWindow,
			Boolean openWindow, String thresholdAmount) {
		this.enable = enable;
		this.mode = mode;
		this.openButtonAlert = openButtonAlert;
		this.openLoginWindow = openLoginWindow;
		this.openWindow = openWindow;
		this.thresholdAmount = thresholdAmount;
	}
}
