/*
 * A game request carrying a mode string. Unlike most of its siblings, its message id is chosen by
 * the caller through the constructor.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IProxyModeRequest;

public class ProxyModeRequest extends AbstractGameRequest implements IProxyModeRequest {
	private static final long serialVersionUID = 5653359821084617656L;
	public static final int ID = MessagesEnumCasino.CasinoCommonRequest.getId();
	
	private String mode;
	
	/**
	 * Whatever id the caller supplies goes to the superclass unchanged; no default id is set here.
	 */
	public ProxyModeRequest(Integer id) {
		super(id);
	}

	@Override
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "ProxyModeRequest [ mode: "+mode+" , "+super.toString()+"]";
	}

}
