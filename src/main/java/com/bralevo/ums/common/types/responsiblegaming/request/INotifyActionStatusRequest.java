package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.authentication.ActionFailureData;

import java.util.List;

/**
 *
 * @see IGalaxyRequest
 */
public interface INotifyActionStatusRequest extends IGalaxyRequest {

    /**
     * Action Id
     *
     * @return String
     */
    public String getActionId();

    /**
     * Failure details
     *
     * @return List<ActionFailureData>
     */
    public List<ActionFailureData> getFailureDetails();

    /**
     * Message displayed
     *
     * @return Boolean
     */
    public Boolean getMessageDisplayed();

    /**
     * Window session id
     *
     * @return String
     */
    public String getWindowSessionId();
}
