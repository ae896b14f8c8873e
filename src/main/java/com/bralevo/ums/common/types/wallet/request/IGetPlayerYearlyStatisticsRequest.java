/*
 * Adds the year as a String, not a number, to the IGalaxyRequest fields.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get player yearly statistics request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerYearlyStatisticsRequest extends IGalaxyRequest {

    String getYear();
}
