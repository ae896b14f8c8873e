package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player deposit limit galaxy new request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerDepositLimitGalaxyNewRequest extends IGalaxyRequest {
}
