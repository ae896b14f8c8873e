/*
 * Tag creation request: a casino name and the list of PlayerTagData to create.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the create tags request.
 *
 * @see IGalaxyRequest
 */
public interface ICreateTagsRequest extends IGalaxyRequest {

    String getCasinoName();

    List<PlayerTagData> getTags();
}
