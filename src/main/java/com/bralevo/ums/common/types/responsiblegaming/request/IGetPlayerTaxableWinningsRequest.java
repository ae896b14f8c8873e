package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerTaxableWinningsRequest extends IGalaxyRequest {

    /**
     * End date
     *
     * @return String
     */
    public String getEndDate();

    /**
     * Operation type
     *
     * @return String
     */
    public String getOperationType();

    /**
     * Product name
     *
     * @return String
     */
    public String getProduct();

    /**
     * Start date
     *
     * @return String
     */
    public String getStartDate();
}
