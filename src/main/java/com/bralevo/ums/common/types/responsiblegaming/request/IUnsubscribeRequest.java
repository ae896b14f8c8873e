/*
 * Request contract carrying casino name, description and token strings, plus a boxed Long duration
 * that can be null.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IUnsubscribeRequest extends IGalaxyRequest {


    public String getCasinoName();

    public String getDescription();

    public Long getDuration();

    public String getToken();
}
