/*
 * Adds a list of LimitDescription objects, reusing the response pojo type on the request side so
 * both describe limits the same way.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LimitDescription;
import java.util.List;

/**
 * Fields of the get remaining limits request.
 *
 * @see IGalaxyRequest
 */
public interface IGetRemainingLimitsRequest extends IGalaxyRequest {

    List<LimitDescription> getLimitDescriptions();
}
