/*
 * Describes a transfer between a source and a target balance type, with the amount as OGPMoneyInfo
 * and code, date, comment, promotional code and client details as strings.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Fields of the internal fund transfer request.
 *
 * @see IGalaxyRequest
 */
public interface IInternalFundTransfer extends IGalaxyRequest {

    String getAdminComment();

    OGPMoneyInfo getAmount();

    String getClientPlatform();

    String getClientType();

    String getInternalFundTransferCode();

    String getInternalFundTransferDate();

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    Boolean getLoseBonus();

    String getPromotionalCode();

    String getSourceBalanceType();

    String getTargetBalanceType();
}
