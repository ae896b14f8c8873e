/*
 * IData class with a fixed serialVersionUID of 1L and no instance fields.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.core.common.types.api.IData;

/**
 * A wallet transaction type listed in the balance history.
 */
public class WalletTransactionTypeData implements IData {

	private static final long serialVersionUID = 1L;
}
