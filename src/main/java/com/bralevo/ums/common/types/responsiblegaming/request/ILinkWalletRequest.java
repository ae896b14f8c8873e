package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface ILinkWalletRequest extends IGalaxyRequest {

    /**
     * Pin
     *
     * @return String
     */
    public String getPin();

    /**
     * System
     *
     * @return String
     */
    public String getSystem();
}
