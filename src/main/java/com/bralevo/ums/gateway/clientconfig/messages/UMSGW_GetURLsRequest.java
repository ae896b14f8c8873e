/*
 * Holds the inputs for an older URL lookup: URL types, casino, skin, platform, client type,
 * language and referer. These are exposed through IGetUrlsRequest, with correlation handling
 * inherited from AbstractCorrelationIdGalaxyRequest. One constructor takes the URL type list
 * directly and chains to the no-argument one, so the type id is set first. Client type is the only
 * field here with a JSON name mapping.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.clientconfig.IGetUrlsRequest;

import java.util.List;

public class UMSGW_GetURLsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetUrlsRequest {

	private static final long serialVersionUID = 1146973089129884813L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSRequest.getId();
	
	private List<String> urlTypeList;
	private String casinoName;
	private String clientSkin;
	private String clientPlatform;
	
	/**
	 * Gson writes this field as "clienttype" and, when reading, also accepts "clientType",
	 * "ClientType" or "Clienttype". Any other spelling, such as "CLIENTTYPE", is ignored and
	 * leaves the field null. If a payload carries more than one accepted spelling, the last one
	 * read is kept.
	 */
	@SerializedName(value = "clienttype", alternate = {"clientType", "ClientType", "Clienttype"})
	private String clientType;
	private String language;
	private String creferer;

    public UMSGW_GetURLsRequest() {
        super(ID);
    }
    
	public UMSGW_GetURLsRequest(List<String> urlTypes) {
		// this() must come first so super(ID) sets the type id; the list is then stored by
		// reference as passed, including null.
		this();
		this.urlTypeList = urlTypes;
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
	public String getClientSkin() {
		return clientSkin;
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
	public String getLanguage() {
		return language;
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
	 * @param clientSkin the clientSkin to set
	 */
	public void setClientSkin(String clientSkin) {
		this.clientSkin = clientSkin;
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
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @param urlTypeList the urlTypeList to set
	 */
	public void setUrlTypeList(List<String> urlTypeList) {
		this.urlTypeList = urlTypeList;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The output is labelled "GetURLsRequest", without the UMSGW_ prefix. Each value is
		// appended as is, so unset fields print as "null".
		sb.append("GetURLsRequest [urlTypeList=").append(urlTypeList).append(", ");
		sb.append("casinoName=").append(casinoName).append(", ");
		sb.append("clientSkin=").append(clientSkin).append(", ");
		sb.append("clientPlatform=").append(clientPlatform).append(", ");
		sb.append("clientType=").append(clientType).append(", ");
		sb.append("language=").append(language).append(", ");
		sb.append("creferer=").append(creferer).append(", ");
		sb.append("[").append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}
}
