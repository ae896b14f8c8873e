/*
 * IData type declaring no fields besides its serialVersionUID constant.
 */
package com.bralevo.ums.common.types.payments.pojo.galaxy;

import com.bralevo.core.common.types.api.IData;

/**
 * Redirect the player follows to complete a payment.
 */
public class RedirectDataPojo implements IData {

	private static final long serialVersionUID = 1L;
}
