package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get payments user info request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPaymentsUserInfoRequest extends IGalaxyRequest {
}
