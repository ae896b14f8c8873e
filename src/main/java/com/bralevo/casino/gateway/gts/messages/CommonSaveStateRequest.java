/*
 * Carries a save-state request as a plain message. The no-arg constructor tags it with its message
 * ID, setters fill the game title, game ID, version and list of saved states, and the interface
 * getters hand the same fields back. No field is checked on the way in, so a null or empty list
 * passes through as given. toString prints every field and then the parent's text.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;
import com.bralevo.casino.common.types.gts.requests.ISaveStateRequest;
import com.bralevo.core.messages.api.RequestMessage;

import java.util.List;

public class CommonSaveStateRequest extends RequestMessage 
		implements ISaveStateRequest {

	private static final long serialVersionUID = -3176432747983849862L;

	/**
	 * Resolved once when the class loads and passed to the parent constructor, so every instance
	 * carries the same type ID.
	 */
	public static final int ID = MessagesEnumCasino.CasinoGtsCommonSaveStateRequest.getId();
	
	private String gameTitle;
	private Long gameId;
	private List<CommonSavedState> savedStates;
	private String ver;
	
	public CommonSaveStateRequest() {
		super(ID);
	}
	
	@Override
	public Long getGameId() {
		return gameId;
	}
	@Override
	public String getGameTitle() {
		return gameTitle;
	}
        
    @Override
    public List<CommonSavedState> getSavedStates() {
        // Returns the stored list itself, so a change made through the returned list also changes
        // this request.
        return savedStates;
    }

    @Override
	public String getVer() {
		return ver;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setSavedStates(List<CommonSavedState> savedStates) {
		this.savedStates = savedStates;
	}
	
	public void setVer(String ver) {
		this.ver = ver;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The label reads SaveStateRequest rather than the class name. Fields print in the order
		// title, ID, version, states, and an unset field prints as null.
		return new StringBuilder("SaveStateRequest [")
			.append("gameTitle=").append(gameTitle).append(", ")
			.append("gameId=").append(gameId).append(", ")
			.append("ver=").append(ver).append(", ")
			.append("savedStates=").append(savedStates).append(", ")
			.append(super.toString()).append("]")
			.toString();		
	}

}
