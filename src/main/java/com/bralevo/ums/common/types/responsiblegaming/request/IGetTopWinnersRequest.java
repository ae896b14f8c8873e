/*
 * Request contract for a casino, a currency, a string date range and a boxed Integer topLength
 * count.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * @see IGalaxyRequest
 */
public interface IGetTopWinnersRequest extends IGalaxyRequest {

    public String getCasino();

    public String getCurrency();

    public String getEndDate();

    public String getStartDate();

    public Integer getTopLength();

}
