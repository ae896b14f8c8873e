/*
 * Adds start and end dates, end type, end-self-exclusion, period and product as strings, with
 * email notification and network class as boxed Integers, over IGalaxyRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set player self exclusion galaxy request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerSelfExclusionGalaxyRequest extends IGalaxyRequest {

    Integer getEmailNotification();

    String getEndDate();

    String getEndSelfExclusion();

    String getEndType();

    Integer getNetworkClass();

    String getPeriod();

    String getProduct();

    String getStartDate();
}
