package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetTimeSlotExclusionsRequest extends IGalaxyRequest {

    /**
     * Active at date
     *
     * @return String
     */
    public String getActiveDate();

}
