package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IWindowSessionSubscriptionRequest;

/**
 *
 * @see IWindowSessionSubscriptionRequest
 * @see IGalaxyRequest
 */
public interface IAddSubscriptionRequest extends IWindowSessionSubscriptionRequest, IGalaxyRequest {

}
