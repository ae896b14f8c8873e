/*
 * Account status change: an action string plus two reasons, a basic reason and a correspondence
 * reason, as typed objects.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the change player account status request.
 *
 * @see IGalaxyRequest
 */
public interface IChangePlayerAccountStatusRequest extends IGalaxyRequest {

    String getAction();

    BasicReasonData getBasicReason();

    CorrespondenceReasonData getCorrespondenceReason();
}
