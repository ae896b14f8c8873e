/*
 * Gateway request that carries a casino name and a list of player tags. These are set through
 * setCasinoName and setPlayerTags and read through the ICreateTagsRequest getters, and toString
 * lists both before nesting the superclass text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ICreateTagsRequest;
import com.bralevo.ums.common.types.registration.requests.PlayerTagData;

import java.util.List;

public class UMSGW_CreateTagsRequest extends AbstractCorrelationIdGalaxyRequest implements ICreateTagsRequest {
	private static final long serialVersionUID = 1L;
	/**
	 * Message type id from MessagesEnum, passed to the superclass by the only constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCreateTagsRequest.getId();

	private String casinoName;

	private List<PlayerTagData> tags;

	public UMSGW_CreateTagsRequest() {
		super(ID);
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public List<PlayerTagData> getTags() {
		return tags;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	/**
	 * Fills the list that getTags returns. The list is stored as given, so later changes by the
	 * caller show through.
	 */
	public void setPlayerTags(List<PlayerTagData> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CreateTagsRequest [tags=");
		builder.append(tags);
		builder.append(", casinoName=");
		builder.append(casinoName);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
