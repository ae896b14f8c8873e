package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.ums.common.types.authentication.request.UMSStringKeyValuePair;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface IExternalFundTransferWithdrawRequest extends IGalaxyRequest {

    /**
     * key/value parameters
     *
     * @return List<UMSStringKeyValuePair>
     */
    public List<UMSStringKeyValuePair> getParameters();

    /**
     * amount to withdraw and currency
     *
     * @return OGPMoneyInfo
     */
    public OGPMoneyInfo getAmount();

    /**
     * flush funds flag
     *
     * @return Boolean
     */
    public Boolean getFlushFunds();
}
