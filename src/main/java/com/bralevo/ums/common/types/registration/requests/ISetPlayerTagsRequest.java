/*
 * Pairs a list of tags with a list of expected tag entries, both typed with this package's data
 * classes.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the set player tags request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerTagsRequest extends IGalaxyRequest {

    List<PlayerTagEntryData> getExpectedValues();

    List<PlayerTagData> getTags();
}
