/*
 * Request that saves a game's state, pairing a version number with a list of saved-state entries
 * on top of the inherited title and id, exposed through ISaveStateRequest.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;
import com.bralevo.casino.common.types.gts.requests.fo.ISaveStateRequest;

import java.util.List;

public class CommonFOSaveStateRequest extends CommonFOGtsGameRequest implements ISaveStateRequest {

	private static final long serialVersionUID = -7263511266495421461L;

	public static final int ID = MessagesEnumCasino.CasinoGtsSaveStateCommonFORequest.getId();

	private Long ver;
	private List<CommonSavedState> savedStates;

	public CommonFOSaveStateRequest() {
		super(ID);
	}

	/**
	 * Static accessor for the message id; it needs no instance and returns the same value the
	 * constructor passes to the superclass.
	 */
	public static int getId() {
		return ID;
	}

	@Override
	public List<CommonSavedState> getSavedStates() {
		return savedStates;
	}

	/**
	 * Static accessor for the serial version id, likewise usable without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public Long getVer() {
		return ver;
	}

	public void setSavedStates(List<CommonSavedState> savedStates) {
		this.savedStates = savedStates;
	}

	public void setVer(Long ver) {
		this.ver = ver;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Unlike the sibling messages, the parent text comes after the closing bracket and a
		// comma.
		return new StringBuilder().append("SaveStateRequest [").append("ver=").append(ver).append(", savedStates=")
				.append(savedStates).append("]").append(", ").append(super.toString()).toString();
	}

}
