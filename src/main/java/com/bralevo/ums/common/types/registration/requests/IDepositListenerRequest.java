/*
 * Deposit listener request: a method code string plus two parameter holders, one for alternative
 * payment methods and one for credit cards; both holder types declare no fields.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.payments.pojo.galaxy.ApmListenerRequestParametersData;
import com.bralevo.ums.common.types.payments.pojo.galaxy.CreditCardListenerRequestParametersData;

/**
 * Fields of the deposit listener request.
 *
 * @see IGalaxyRequest
 */
public interface IDepositListenerRequest extends IGalaxyRequest {

    ApmListenerRequestParametersData getApmListenerRequestParameters();

    CreditCardListenerRequestParametersData getCreditCardListenerRequestParameters();

    String getMethodCode();
}
