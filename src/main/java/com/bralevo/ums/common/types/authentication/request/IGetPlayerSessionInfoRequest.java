/*
 * Marker request type for fetching player session info; it adds nothing beyond the inherited
 * request contract.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

public interface IGetPlayerSessionInfoRequest extends IGalaxyRequest {
}
