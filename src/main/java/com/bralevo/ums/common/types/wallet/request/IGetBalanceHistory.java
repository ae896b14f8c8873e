package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get balance history request.
 *
 * @see IGalaxyRequest
 */
public interface IGetBalanceHistory extends IGalaxyRequest {
}
