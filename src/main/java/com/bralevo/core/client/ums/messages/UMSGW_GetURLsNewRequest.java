/*
 * Request message carrying a casino name, a correlation id, an error level, a list of URL types
 * and a list of string key-value custom parameters. Its MessagesEnum ID is passed to
 * RequestMessage.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.messages.MessagesEnum;

import java.util.List;

public class UMSGW_GetURLsNewRequest extends RequestMessage {
		
	/**
	 * Fixed Java serialization version; changing it makes earlier serialized forms of this class
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1146973089129884813L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSNewRequest.getId();

	private String casinoName;
	private String correlationId;
	/**
	 * Both list setters store the reference without copying, so the caller's list and this request
	 * share any later changes.
	 */
	private List<StringKeyValuePair> customParameters;
	private Integer errorLevel;
	private List<String> urlTypeList;

	public UMSGW_GetURLsNewRequest() {
		super(ID);
	}
	
	public String getCasinoName() {
		return casinoName;
	}
	
	public String getCorrelationId() {
		return correlationId;
	}
	
	public List<StringKeyValuePair> getCustomParameters() {
		return customParameters;
	}

	public Integer getErrorLevel() {
		return errorLevel;
	}

	public List<String> getUrlTypeList() {
		return urlTypeList;
	}
	
	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}
	
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	
	public void setCustomParameters(List<StringKeyValuePair> customParameters) {
		this.customParameters = customParameters;
	}
	
	public void setErrorLevel(Integer errorLevel) {
		this.errorLevel = errorLevel;
	}
	
	/**
	 * No toString is declared in this class, so printing this request uses the inherited one.
	 */
	public void setUrlTypeList(List<String> urlTypeList) {
		this.urlTypeList = urlTypeList;
	}

}
