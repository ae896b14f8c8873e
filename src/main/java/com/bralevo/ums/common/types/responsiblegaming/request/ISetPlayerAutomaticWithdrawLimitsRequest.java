package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerAutomaticWithdrawLimitsRequest extends IGalaxyRequest {

    /**
     * Min balance limit
     *
     * @return String
     */
    public String getMinBalanceLimit();

    /**
     * Withdraw threshold
     *
     * @return String
     */
    public String getWithdrawThreshold();

}
