/*
 * Field-less IData type that a deposit listener request returns as its alternative payment method
 * parameters.
 */
package com.bralevo.ums.common.types.payments.pojo.galaxy;

import com.bralevo.core.common.types.api.IData;

/**
 * Parameters of a deposit made with an alternative payment method.
 */
public class ApmListenerRequestParametersData implements IData {

	private static final long serialVersionUID = 1L;
}
