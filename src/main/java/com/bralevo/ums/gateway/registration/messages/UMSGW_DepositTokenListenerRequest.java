/*
 * Gateway message that carries a raw deposit token webhook call as header pairs, query parameter
 * pairs and the request body. Setters fill the fields, and the IDepositTokenListenerRequest
 * getters return them unchanged. Only toString alters values: it runs every header value,
 * parameter value and the body through SecurityUtils.getMaskedValue while keys stay readable.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IDepositTokenListenerRequest;

import java.util.List;

/**
 * The listener webhook request from different payment providers for deposit token
 */
public class UMSGW_DepositTokenListenerRequest extends AbstractCorrelationIdGalaxyRequest implements IDepositTokenListenerRequest{
	private static final long serialVersionUID = -2904603446581168854L;
	public static final Integer ID = MessagesEnum.UMSGW_DepositTokenListenerRequest.getId();
	
	private List<KeyValue> headers;
	private List<KeyValue> getParameters;
	private String requestContent;
	
	public UMSGW_DepositTokenListenerRequest() {
		super(ID);
	}
	
	/**
	 * Get masked list of key values and print as a list of objects
	 */
	private String getMaskedListKeyValue(List<KeyValue> list) {
		// Builds a JSON-like array of single-entry objects. For example, keys a and b give
		// [{"a":"m1"},{"b":"m2"}], where m1 and m2 are the getMaskedValue results, and an empty
		// list gives [].
		StringBuilder builder = new StringBuilder();
		// Empty on the first pass and a comma afterwards, so commas appear only between entries.
		String delim = "";
		builder.append("[");	
		for (KeyValue keyValue : list) {
			builder.append(delim);
			//mask value for key
			builder.append("{\""+ keyValue.getKey() + "\":\"" + SecurityUtils.getMaskedValue(keyValue.getValue()) + "\"}");
			delim = ",";
		}
		builder.append("]");
		return builder.toString();
	}
	
	@Override
	public List<KeyValue> getGetParameters() {
		return getParameters;
	}
	
	@Override
	public List<KeyValue> getHeaders() {
		return headers;
	}
	
	@Override
	public String getRequestContent() {
		return requestContent;
	}
	
	public void setGetParameters(List<KeyValue> getParameters) {
		this.getParameters = getParameters;
	}
	
	public void setHeaders(List<KeyValue> headers) {
		this.headers = headers;
	}
	
	public void setRequestContent(String requestContent) {
		this.requestContent = requestContent;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_DepositTokenListenerRequest [headers=");
		// The helper iterates the list directly, so headers and getParameters both need to be set
		// before the request is logged.
		builder.append(getMaskedListKeyValue(headers));
		builder.append(", getParameters=");
		builder.append(getMaskedListKeyValue(getParameters));
		builder.append(", requestContent=");		
		builder.append(SecurityUtils.getMaskedValue(requestContent));
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
