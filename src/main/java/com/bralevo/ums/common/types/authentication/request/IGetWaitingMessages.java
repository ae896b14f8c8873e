/*
 * Request for waiting messages; the string list names which message types to return.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the get waiting messages request.
 *
 * @see IGalaxyRequest
 */
public interface IGetWaitingMessages extends IGalaxyRequest {

    List<String> getMessageTypes();
}
