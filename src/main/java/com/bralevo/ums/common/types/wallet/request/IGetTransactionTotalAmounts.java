/*
 * Adds client platform, client type and product, plus a start and an end date, all kept as
 * unparsed strings.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get transaction total amounts request.
 *
 * @see IGalaxyRequest
 */
public interface IGetTransactionTotalAmounts extends IGalaxyRequest {

    String getClientPlatform();

    String getClientType();

    String getEndDate();

    String getProduct();

    String getStartDate();
}
