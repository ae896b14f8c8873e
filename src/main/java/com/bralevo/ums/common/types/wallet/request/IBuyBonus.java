package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the buy bonus request.
 *
 * @see IGalaxyRequest
 */
public interface IBuyBonus extends IGalaxyRequest {
}
