/*
 * Response message that wraps a GameServerDisconnectInfo under a fixed id from MessagesEnum. The
 * info can be given at construction or set later through setInfo.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.GameServerDisconnectInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * GameServerDisconnectNotification
 */
public class GameServerDisconnectNotification extends ResponseMessage {
	private static final long serialVersionUID = -8774507812256156770L;
	public static final Integer ID = MessagesEnum.SystemGameServerDisconnectNotification.getId();
	private GameServerDisconnectInfo info;

	/**
	 * Leaves info null, so callers of getInfo must handle null until setInfo is called.
	 */
	public GameServerDisconnectNotification() {
		super(ID);
	}

	public GameServerDisconnectNotification(GameServerDisconnectInfo info) {
		super(ID);
		// The info object is stored by reference, not copied.
		this.info = info;
	}

	public GameServerDisconnectInfo getInfo() {
		return info;
	}

	public void setInfo(GameServerDisconnectInfo info) {
		this.info = info;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The name prefix comes from TypesUtils.getClassName applied to the runtime class, so a
		// subclass prints its own name.
		return TypesUtils.getClassName(getClass()) + "[info=" + info + ", " + super.toString() + "]";
	}

}
