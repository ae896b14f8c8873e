/*
 * Accessor contract for saving game state: game id, title, a version string and the list of saved
 * states to store.
 */
package com.bralevo.casino.common.types.gts.requests;

import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;

import java.util.List;

/**
 * Accessors of the CommonSaveStateRequest message.
 */
public interface ISaveStateRequest {

	Long getGameId();

	String getGameTitle();

	List<CommonSavedState> getSavedStates();

	String getVer();
}
