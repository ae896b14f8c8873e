package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerForcedLossLimitsRequest extends IGalaxyRequest {

    /**
     * Include related entries
     *
     * @return Boolean
     */
    public Boolean getReturnRelatedEntries();

}
