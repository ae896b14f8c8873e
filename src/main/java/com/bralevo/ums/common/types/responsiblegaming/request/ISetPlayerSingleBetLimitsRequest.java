package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerSingleBetLimitsRequest extends IGalaxyRequest {

    /**
     * Amount
     *
     * @return String
     */
    public String getAmount();

    /**
     * Period
     *
     * @return String
     */
    public String getPeriod();

}
