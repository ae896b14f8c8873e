package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface IAcceptPlayerRGLimitsRequest extends IGalaxyRequest {

    /**
     * Action type
     *
     * @return String
     */
    public String getAction();

    /**
     * Limit type
     *
     * @return String
     */
    public String getLimitType();

    /**
     * period list
     *
     * @return List<String>
     */
    public List<String> getTimePeriods();

}
