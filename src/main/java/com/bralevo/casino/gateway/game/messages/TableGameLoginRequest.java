/*
 * A login request for table games that adds six values to what AbstractGameLoginRequest holds:
 * group name, progressive coin size, face, version, extra decimals and a multi-user value. Each
 * field has a plain setter, and the ITableGameLoginRequest getters return the values unchanged, so
 * the sender fills the message and the receiver reads it.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ITableGameLoginRequest;

public class TableGameLoginRequest extends AbstractGameLoginRequest implements ITableGameLoginRequest {
	private static final long serialVersionUID = -2569730426340645989L;
	
	public static final int ID = MessagesEnumCasino.CasinoTableGameLoginRequest.getId();

	private String groupName;
	/**
	 * A nullable Long; no sign or range check is made on it.
	 */
	private Long progressiveCoinSize;
	private String face;
	private String version;
	/**
	 * A boxed Integer, so it reads null when unset, unlike multiUser.
	 */
	private Integer extraDecimals;
	/**
	 * A primitive int, so it defaults to 0 when never set and cannot be null, unlike the other
	 * fields.
	 */
	private int multiUser;
	
	public TableGameLoginRequest() {
		super(ID);
	}

	@Override
	public Integer getExtraDecimals() {
		return extraDecimals;
	}

	@Override
	public String getFace() {
		return face;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	@Override
	public int getMultiUser() {
		return multiUser;
	}

	@Override
	public Long getProgressiveCoinSize() {
		return progressiveCoinSize;
	}

	@Override
	public String getVersion() {
		return version;
	}

	public void setExtraDecimals(Integer extraDecimals) {
		this.extraDecimals = extraDecimals;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setMultiUser(int multiUser) {
		this.multiUser = multiUser;
	}

	public void setProgressiveCoinSize(Long progressiveCoinSize) {
		this.progressiveCoinSize = progressiveCoinSize;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		// Starts with multiUser, then the other fields, then the login request's inherited
		// description inside the brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("TableGameLoginRequest [multiUser=").append(multiUser).append(", ");
		builder.append("face=").append(face).append(", ");
		builder.append("version=").append(version).append(", ");
		builder.append("groupName=").append(groupName).append(", ");
		builder.append("progressiveCoinSize=").append(progressiveCoinSize).append(", ");
		builder.append("extraDecimals=").append(extraDecimals).append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
