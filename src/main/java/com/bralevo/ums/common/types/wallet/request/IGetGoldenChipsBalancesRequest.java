package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get golden chips balances request.
 *
 * @see IGalaxyRequest
 */
public interface IGetGoldenChipsBalancesRequest extends IGalaxyRequest {
}
