/*
 * Read-only request carrying a start date, an end date and a list of balance types.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

public interface IGetTransactionSummaryRequest extends IGalaxyRequest {

	String getStartDate();

	String getEndDate();

	List<String> getBalanceTypes();

}
