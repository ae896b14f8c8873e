/*
 * Base for login requests. It holds the user name, game mode, client version and a set of client
 * and device descriptors, and forwards a message id given by a subclass to RequestMessage. Every
 * field is null until its setter is called, and nothing here validates or defaults the values. Two
 * client-type fields exist side by side: clientType, which is deprecated, and clienttype, which
 * can be written by two different setters.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.game.GameMode;
import com.bralevo.system.common.types.api.security.authentication.ILoginRequest;

/**
 * AbstractLoginRequest
 */
public abstract class AbstractLoginRequest extends RequestMessage implements ILoginRequest {
	private String userName;
	private GameMode mode;
	private String version;
	/**
	 * Deprecated; written only by setClientType and read only by getClientType, and kept separate
	 * from clienttype.
	 */
	@Deprecated
	private String clientType;
	private String lang;
	private String casinoName;
	private String deviceId;
	/**
	 * Differs from clientType only in letter case; it is written by both setClienttype and
	 * setRealClientType.
	 */
	private String clienttype;
	private String clientPlatform;
	private String userAgent;
	private String deliveryPlatform;
	private String deviceFamily;
	private String osName;
	private String multiDialogSupport;
	/**
	 * These boxed types let an absent value be told apart from false or 0.
	 */
	private Boolean webchatsupport;
	private Integer normalflash;
	private Integer brokenGameVersion;

	/**
	 * The concrete subclass supplies the message id; this class defines none of its own.
	 */
	public AbstractLoginRequest(Integer messageId) {
		super(messageId);
	}

	@Override
	public Integer getBrokenGameVersion() {
		return brokenGameVersion;
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	/**
	 * Returns the deprecated field, which stays null unless setClientType was called, whatever
	 * clienttype holds.
	 */
	@Override
	@Deprecated
	public String getClientType() {
		return clientType;
	}

	/**
	 * Returns the value last written by either setClienttype or setRealClientType.
	 */
	@Override
	public String getClienttype() {
		return clienttype;
	}

	@Override
	public String getDeliveryPlatform() {
		return deliveryPlatform;
	}

	@Override
	public String getDeviceFamily() {
		return deviceFamily;
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	@Override
	public String getLang() {
		return lang;
	}

	@Override
	public GameMode getMode() {
		return mode;
	}

	@Override
	public String getMultiDialogSupport() {
		return multiDialogSupport;
	}

	@Override
	public Integer getNormalflash() {
		return normalflash;
	}

	@Override
	public String getOsName() {
		return osName;
	}

	@Override
	public String getUserAgent() {
		return userAgent;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public Boolean getWebchatsupport() {
		return webchatsupport;
	}

	public void setBrokenGameVersion(Integer brokenGameVersion) {
		this.brokenGameVersion = brokenGameVersion;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	/**
	 * Writes only the deprecated field; getClienttype is unaffected.
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}

	public void setDeliveryPlatform(String deliveryPlatform) {
		this.deliveryPlatform = deliveryPlatform;
	}

	public void setDeviceFamily(String deviceFamily) {
		this.deviceFamily = deviceFamily;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setMode(GameMode mode) {
		this.mode = mode;
	}

	public void setMultiDialogSupport(String multiDialogSupport) {
		this.multiDialogSupport = multiDialogSupport;
	}

	public void setNormalflash(Integer normalflash) {
		this.normalflash = normalflash;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	/**
	 * Same effect as setClienttype: both assign clienttype, and the one called last wins.
	 */
	public void setRealClientType(String clienttype) {
		this.clienttype = clienttype;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWebchatsupport(Boolean webchatsupport) {
		this.webchatsupport = webchatsupport;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field, including both client-type fields, then nests RequestMessage's text.
		return "AbstractLoginRequest [userName=" + userName + ", mode=" + mode + ", version=" + version + ", clientType=" + clientType + ", lang=" + lang + ", casinoName=" + casinoName + ", deviceId=" + deviceId + ", clienttype=" + clienttype + ", clientPlatform=" + clientPlatform + ", userAgent=" + userAgent + ", deliveryPlatform=" + deliveryPlatform + ", deviceFamily=" + deviceFamily + ", osName=" + osName + ", multiDialogSupport=" + multiDialogSupport + ", webchatsupport=" + webchatsupport + ", normalflash=" + normalflash + ", brokenGameVersion=" + brokenGameVersion + ", [" + super.toString() + "]]";
	}

}
