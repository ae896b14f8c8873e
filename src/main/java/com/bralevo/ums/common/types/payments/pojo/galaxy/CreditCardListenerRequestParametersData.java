/*
 * Field-less IData type that the deposit listener request returns as its credit card parameters.
 */
package com.bralevo.ums.common.types.payments.pojo.galaxy;

import com.bralevo.core.common.types.api.IData;

/**
 * Parameters of a deposit made with a credit card.
 */
public class CreditCardListenerRequestParametersData implements IData {

	private static final long serialVersionUID = 1L;
}
