package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerGameTypeSelfExclusionRequest extends IGalaxyRequest {

    /**
     * self exclusion end
     *
     * @return String
     */
    public String getEndSelfExclusion();

    /**
     * self exclusion period
     *
     * @return TimePeriodEntryData
     */
    public TimePeriodEntryData getPeriod();

    /**
     * regulated game types
     *
     * @return List<String>
     */
    public List<String> getRegulatedGameType();
}
