/*
 * Accessor contract for saving state; its version is a Long, unlike the String version of the
 * other ISaveStateRequest.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;

import java.util.List;

/**
 * Accessors of the CommonFOSaveStateRequest message.
 */
public interface ISaveStateRequest {

	List<CommonSavedState> getSavedStates();

	Long getVer();
}
