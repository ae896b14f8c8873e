package com.bralevo.ums.gateway.authentication.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest;

/**
 * Request for a terms and conditions file; every field except stringFormat is passed through as
 * received and may be null.
 */
public class UMSGW_GetTermsAndConditionsFileRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTermsAndConditionsFileRequest {
	/**
	 * The constructor reads the static ID, which is already initialised at class load despite
	 * being declared below.
	 */
	public UMSGW_GetTermsAndConditionsFileRequest() {
		super(ID);
	}

	private static final long serialVersionUID = 4100903528731255413L;
	public static final Integer ID = MessagesEnum.UMSGW_GetTermsAndConditionsFileRequest.getId();

	private String language;
	/**
	 * Gson writes this field as "clienttype" but accepts the listed spellings on input; dropping
	 * an alternate would leave clients using that casing with a null clientType.
	 */
	@SerializedName(value = "clienttype", alternate = {"clientType", "ClientType", "Clienttype"})
	private String clientType;

	private String clientPlatform;
	private String skin;
	private String tcVersion;
	private String type;
	private String contentType;
	private String casinoName;
	/**
	 * Defaults to false when the field is absent, but an explicit JSON null or
	 * setStringFormat(null) still makes it null, so callers of the Boolean getter must allow for
	 * that.
	 */
	private Boolean stringFormat = false;

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getLanguage()
	 */
	@Override
	public String getLanguage() {
		return language;
	}

	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getClientType()
	 */
	@Override
	public String getClientType() {
		return clientType;
	}

	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getClientPlatform()
	 */
	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	/**
	 * @param clientPlatform the clientPlatform to set
	 */
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getSkin()
	 */
	@Override
	public String getSkin() {
		return skin;
	}

	/**
	 * @param skin the skin to set
	 */
	public void setSkin(String skin) {
		this.skin = skin;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getTcVersion()
	 */
	@Override
	public String getTcVersion() {
		return tcVersion;
	}

	/**
	 * @param tcVersion the tcVersion to set
	 */
	public void setTcVersion(String tcVersion) {
		this.tcVersion = tcVersion;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getType()
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getContentType()
	 */
	@Override
	public String getContentType() {
		return contentType;
	}

	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getCasinoName()
	 */
	@Override
	public String getCasinoName() {
		return casinoName;
	}

	/**
	 * @param casinoName the casinoName to set
	 */
	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.authentication.request.IGetTermsAndConditionsFileRequest#getStringFormat()
	 */
	@Override
	public Boolean getStringFormat() {
		return stringFormat;
	}

	/**
	 * @param stringFormat the stringFormat to set
	 */
	public void setStringFormat(Boolean stringFormat) {
		this.stringFormat = stringFormat;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Every field is printed unmasked, so nothing sensitive should be added here without
		// masking it.
		return "UMSGW_GetTermsAndConditionsFileRequest [language=" + language + ", clientType=" + clientType
				+ ", clientPlatform=" + clientPlatform + ", skin=" + skin + ", tcVersion=" + tcVersion + ", type=" + type + ", contentType="
				+ contentType + ", casinoName=" + casinoName + ", stringFormat=" + stringFormat + ", [" + super.toString() + "]]";
	}

}
