/*
 * IData type declaring no fields besides its serialVersionUID constant.
 */
package com.bralevo.ums.common.types.payments.pojo.galaxy;

import com.bralevo.core.common.types.api.IData;

/**
 * Transaction a payment listener reports.
 */
public class TransactionDataPojo implements IData {

	private static final long serialVersionUID = 1L;
}
