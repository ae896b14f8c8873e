package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.TimeSlotExclusionData;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetTimeSlotExclusionsRequest extends IGalaxyRequest {

    /**
     * Revision for limit change
     *
     * @return String
     */
    public String getRevision();

    /**
     * Timeslot exclusion item value
     *
     * @return List<TimeSlotExclusionData>
     */
    public List<TimeSlotExclusionData> getTimeSlotExclusions();

}
