/*
 * Client statistics report: a flat set of hardware, browser, plug-in, screen and version details.
 * Each detail sits in a nullable field, is set one by one through a setter and is read back
 * through IStatCollectRequest. Nothing here validates or converts the values: strings and boxed
 * Integers pass through untouched. toString lists every field in declaration order, followed by
 * the inherited RequestMessage text.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.security.authentication.requests.IStatCollectRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class StatCollectRequest extends RequestMessage implements IStatCollectRequest {

	private static final long serialVersionUID = -4259172789714701481L;
	
	public static final Integer ID = MessagesEnum.SystemStatCollectRequest.getId();

	private String none;
	/**
	 * Counts and sizes are boxed Integers, so an absent value stays null rather than zero; this
	 * class fixes no unit for them.
	 */
	private Integer cpuCount;
	private String cpuId;
	private String cpuInfo;
	private String cpuName;
	private Integer cpuSpeed;
	/**
	 * diskTotal and diskFree are independent values; nothing here enforces that diskFree stays at
	 * or below diskTotal.
	 */
	private Integer diskTotal;
	private Integer diskFree;
	private String flashVersion;
	private String browserId;
	private String browserName;
	private String browserVersion;
	private Integer memorySize;
	private String osVersion;
	private String screenResolution;
	private String casinoClientVersion;
	/**
	 * Kept as a String and never parsed, so whatever format the client sends is stored verbatim.
	 */
	private String loginDate;
	private String dotNetVersion;
	/**
	 * An Integer code whose values are not interpreted anywhere in this class.
	 */
	private Integer screenMode;
	/**
	 * The name gives the accessor pair getIEVersion and setIEVersion; that getter reads the field
	 * without "this.", which makes no difference.
	 */
	private String iEVersion;
	
	/**
	 * Only sets the message id; every field starts null.
	 */
	public StatCollectRequest() {
		super(ID);
	}
	
	@Override
	public String getBrowserId() {
		return this.browserId;
	}

	@Override
	public String getBrowserName() {
		return this.browserName;
	}

	@Override
	public String getBrowserVersion() {
		return this.browserVersion;
	}

	@Override
	public String getCasinoClientVersion() {
		return this.casinoClientVersion;
	}

	@Override
	public Integer getCpuCount() {
		return this.cpuCount;
	}

	@Override
	public String getCpuId() {
		return this.cpuId;
	}

	@Override
	public String getCpuInfo() {
		return this.cpuInfo;
	}

	@Override
	public String getCpuName() {
		return this.cpuName;
	}

	@Override
	public Integer getCpuSpeed() {
		return this.cpuSpeed;
	}

	@Override
	public Integer getDiskFree() {
		return this.diskFree;
	}

	@Override
	public Integer getDiskTotal() {
		return this.diskTotal;
	}

	@Override
	public String getDotNetVersion() {
		return this.dotNetVersion;
	}

	@Override
	public String getFlashVersion() {
		return this.flashVersion;
	}

	@Override
	public String getIEVersion() {
		return iEVersion;
	}

	@Override
	public String getLoginDate() {
		return this.loginDate;
	}

	@Override
	public Integer getMemorySize() {
		return this.memorySize;
	}

	@Override
	public String getNone() {
		return this.none;
	}

	@Override
	public String getOsVersion() {
		return this.osVersion;
	}

	@Override
	public Integer getScreenMode() {
		return this.screenMode;
	}

	@Override
	public String getScreenResolution() {
		return this.screenResolution;
	}

	/**
	 * Setters accept any value, null included, with no checks; calling one twice keeps only the
	 * last value.
	 */
	public void setBrowserId(String browserId) {
		this.browserId = browserId;
	}

	public void setBrowserName(String browserName) {
		this.browserName = browserName;
	}

	public void setBrowserVersion(String browserVersion) {
		this.browserVersion = browserVersion;
	}

	public void setCasinoClientVersion(String casinoClientVersion) {
		this.casinoClientVersion = casinoClientVersion;
	}

	public void setCpuCount(Integer cpuCount) {
		this.cpuCount = cpuCount;
	}

	public void setCpuId(String cpuId) {
		this.cpuId = cpuId;
	}

	public void setCpuInfo(String cpuInfo) {
		this.cpuInfo = cpuInfo;
	}

	public void setCpuName(String cpuName) {
		this.cpuName = cpuName;
	}

	public void setCpuSpeed(Integer cpuSpeed) {
		this.cpuSpeed = cpuSpeed;
	}

	public void setDiskFree(Integer diskFree) {
		this.diskFree = diskFree;
	}

	public void setDiskTotal(Integer diskTotal) {
		this.diskTotal = diskTotal;
	}

	public void setDotNetVersion(String dotNetVersion) {
		this.dotNetVersion = dotNetVersion;
	}

	public void setFlashVersion(String flashVersion) {
		this.flashVersion = flashVersion;
	}

	public void setIEVersion(String iEVersion) {
		this.iEVersion = iEVersion;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	public void setMemorySize(Integer memorySize) {
		this.memorySize = memorySize;
	}

	public void setNone(String none) {
		this.none = none;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setScreenMode(Integer screenMode) {
		this.screenMode = screenMode;
	}

	public void setScreenResolution(String screenResolution) {
		this.screenResolution = screenResolution;
	}

	@Override
	public String toString() {
		// Field order here follows declaration order, not the alphabetical order of the accessors;
		// a field added to the class needs its own append line here to appear in the text.
		StringBuilder sb = new StringBuilder();
		sb.append("StatCollectRequest [none=").append(this.none);
		sb.append(", cpuCount=").append(this.cpuCount);
		sb.append(", cpuId=").append(this.cpuId);
		sb.append(", cpuInfo=").append(this.cpuInfo);
		sb.append(", cpuName=").append(this.cpuName);
		sb.append(", cpuSpeed=").append(this.cpuSpeed);
		sb.append(", diskTotal=").append(this.diskTotal);
		sb.append(", diskFree=").append(this.diskFree);
		sb.append(", flashVersion=").append(this.flashVersion);
		sb.append(", browserId=").append(this.browserId);
		sb.append(", browserName=").append(this.browserName);
		sb.append(", browserVersion=").append(this.browserVersion);
		sb.append(", memorySize=").append(this.memorySize);
		sb.append(", osVersion=").append(this.osVersion);
		sb.append(", screenResolution=").append(this.screenResolution);
		sb.append(", casinoClientVersion=").append(this.casinoClientVersion);
		sb.append(", loginDate=").append(this.loginDate);
		sb.append(", dotNetVersion=").append(this.dotNetVersion);
		sb.append(", screenMode=").append(this.screenMode);
		sb.append(", iEVersion=").append(this.iEVersion);
		// The inherited RequestMessage text goes last, inside its own brackets, so the result ends
		// in two closing brackets.
		sb.append(", [").append(super.toString()).append("]]");
		return sb.toString();
	}

}
