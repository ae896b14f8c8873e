package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerBlockStatusRequest extends IGalaxyRequest {

    /**
     * Action type profile codes
     *
     * @return List<String>
     */
    public List<String> getActionTypeProfileCodeNames();

    /**
     * Block status
     *
     * @return Boolean
     */
    public Boolean getBlockStatus();

    /**
     * Client platforms
     *
     * @return List<String>
     */
    public List<String> getClientPlatforms();

    /**
     * Reason
     *
     * @return String
     */
    public String getReason();
}
