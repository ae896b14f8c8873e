/*
 * Request carrying a list of StringKeyValuePair mappings, read through
 * ISetSessionParametersRequest, under the SystemSetSessionParametersRequest id.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.security.authentication.requests.ISetSessionParametersRequest;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.messages.MessagesEnum;

import java.util.List;

public class SetSessionParametersRequest extends RequestMessage implements ISetSessionParametersRequest {

	private static final long serialVersionUID = -6234035277493922244L;

	/**
	 * Declared as a primitive int, unlike the Integer ids of the other messages in this package.
	 */
	public static final int ID = MessagesEnum.SystemSetSessionParametersRequest.getId();

	/**
	 * The list is stored and returned as given, with no copy, so later changes the caller makes to
	 * it show in this message; it is null until setMappings runs.
	 */
	private List<StringKeyValuePair> mappings;

	public SetSessionParametersRequest() {
		super(ID);
	}

	@Override
	public List<StringKeyValuePair> getMappings() {
		return this.mappings;
	}

	public void setMappings(List<StringKeyValuePair> mappings) {
		this.mappings = mappings;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SetSessionParametersRequest [mappings=").append(this.mappings);
		sb.append(", [").append(super.toString()).append("]]");
		return sb.toString();
	}
}
