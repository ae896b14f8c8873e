/*
 * Adds client platform, client type and product strings, plus lists of statistics types and
 * regulated game types to include, over IGalaxyRequest.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the get player lifetime statistics request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerLifetimeStatisticsRequest extends IGalaxyRequest {

    String getClientPlatform();

    String getClientType();

    List<String> getIncludeRegulatedGameTypes();

    String getProduct();

    List<String> getStatisticsTypes();
}
