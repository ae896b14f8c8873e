package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerLimitsHistoryRequest extends IGalaxyRequest {

    /**
     * Start date
     *
     * @return String
     */
    public String getStartDate();

    /**
     * List of limits descriptions
     *
     * @return List<LimitHistoryDescriptionData>
     */
    public List<LimitHistoryDescriptionData> getDescriptions();

}
