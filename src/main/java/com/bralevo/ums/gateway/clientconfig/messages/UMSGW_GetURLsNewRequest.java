/*
 * Holds the inputs for a new-style URL lookup: the URL types wanted, casino, skin, platform,
 * client type, language, referer and a list of custom key/value pairs. Correlation handling is
 * inherited from AbstractCorrelationIdGalaxyRequest, and the sole constructor fixes the
 * MessagesEnum type id. Setters fill the fields and IGetUrlsNewRequest getters return them exactly
 * as stored, null until set. Lists are kept by reference, so later changes to a caller's list show
 * up here.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.clientconfig.IGetUrlsNewRequest;

import java.util.List;

public class UMSGW_GetURLsNewRequest extends AbstractCorrelationIdGalaxyRequest implements IGetUrlsNewRequest {

	private static final long serialVersionUID = 1146973089129884813L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSNewRequest.getId();
	
	private List<String> urlTypeList;
	private String casinoName;
	/**
	 * Each entry is a StringKeyValuePair; the field may be null or empty, and toString prints it
	 * through the list's own toString.
	 */
	private List<StringKeyValuePair> customParameters;
	private String clientSkinName;
	private String clientPlatform;
	private String clientType;
	private String languageCode;
	private String creferer;

    public UMSGW_GetURLsNewRequest() {
        super(ID);
    }    
    
	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	@Override
	public String getClientSkinName() {
		return clientSkinName;
	}

	@Override
	public String getClientType() {
		return clientType;
	}

	@Override
	public String getCreferer() {
		return creferer;
	}

	@Override
	public List<StringKeyValuePair> getCustomParameters() {
		return customParameters;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public List<String> getUrlTypeList() {
		return urlTypeList;
	}

	/**
	 * @param casinoName the casinoName to set
	 */
	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	/**
	 * @param clientPlatform the clientPlatform to set
	 */
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	/**
	 * @param clientSkinName the clientSkinName to set
	 */
	public void setClientSkin(String clientSkinName) {
		this.clientSkinName = clientSkinName;
	}

	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * @param creferer the creferer to set
	 */
	public void setCreferer(String creferer) {
		this.creferer = creferer;
	}

	/**
	 * @param customParameters the customParameters to set
	 */
	public void setCustomParameters(List<StringKeyValuePair> customParameters) {
		this.customParameters = customParameters;
	}

	/**
	 * @param languageCode the languageCode to set
	 */
	public void setLanguage(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * @param urlTypeList the urlTypeList to set
	 */
	public void setUrlTypeList(List<String> urlTypeList) {
		this.urlTypeList = urlTypeList;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints the eight fields in declaration order, each followed by ", ", then the superclass
		// text in brackets. For casinoName "c1" with every other field unset, the output begins
		// "UMSGW_GetURLsNewRequest [urlTypeList=null, casinoName=c1, customParameters=null, ...".
		sb.append("UMSGW_GetURLsNewRequest [urlTypeList=").append(urlTypeList).append(", ");
		sb.append("casinoName=").append(casinoName).append(", ");
		sb.append("customParameters=").append(customParameters).append(", ");
		sb.append("clientSkinName=").append(clientSkinName).append(", ");
		sb.append("clientPlatform=").append(clientPlatform).append(", ");
		sb.append("clientType=").append(clientType).append(", ");
		sb.append("languageCode=").append(languageCode).append(", ");
		sb.append("creferer=").append(creferer).append(", ");
		sb.append("[").append(super.toString()).append("]");
		sb.append("]").append("]");
		return sb.toString();
	}
}
