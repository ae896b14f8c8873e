package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerBlockStatusRequest extends IGalaxyRequest {

    /**
     * Action type profile code names
     *
     * @return List<String>
     */
    public List<String> getActionTypeProfileCodeNames();
}
