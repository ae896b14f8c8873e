/*
 * Adds a boxed Boolean DisableWdRequestCancellation flag, which may be null, and a last beneficial
 * owner confirm date held as a String.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set payments user info request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPaymentsUserInfoRequest extends IGalaxyRequest {

    Boolean getDisableWdRequestCancellation();

    String getLastBeneficialOwnerConfirmDate();
}
