/*
 * Carries a request to change a player's login data: a version number, a change id, a map of
 * player data from string keys to string values, and a change date kept as text. The no-argument
 * constructor builds it empty, the setters fill the fields, and the getters expose them through
 * the shared request interface.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IChangePlayerLoginInfoRequest;

import java.util.Map;

public class UMSGW_ChangePlayerLoginInfoRequest extends AbstractCorrelationIdGalaxyRequest implements IChangePlayerLoginInfoRequest {

	private static final long serialVersionUID = 5640704632858526966L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSChangePlayerLoginInfoRequest.getId();

	private Long dataVersion;
	private Long changeId;
	/**
	 * The setter keeps the caller's map reference rather than a copy, so later edits to that map
	 * show up in this request and in its toString output.
	 */
	private Map<String, String> playerDataMap;
	private String changeDate;

	public UMSGW_ChangePlayerLoginInfoRequest() {
		super(ID);
	}

	@Override
	public String getChangeDate() {
		return changeDate;
	}

	@Override
	public Long getChangeId() {
		return changeId;
	}

	@Override
	public Long getDataVersion() {
		return dataVersion;
	}

	@Override
	public Map<String, String> getPlayerDataMap() {
		return playerDataMap;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setPlayerDataMap(Map<String, String> playerDataMap) {
		this.playerDataMap = playerDataMap;
	}

	@Override
	public String toString() {
		// Fields that were never set print as "null", and the parent's own text is nested inside
		// an inner pair of brackets.
		return "ChangePlayerLoginInfoRequest [dataVersion=" + dataVersion + ", changeId=" + changeId + ", playerDataMap="
				+ playerDataMap + ", changeDate=" + changeDate + ", [" + super.toString() + "]" + "]";
	}

}
