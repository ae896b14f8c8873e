package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.KeyValue;

import java.util.List;

/**
 * Raw listener request data passed through unparsed; parameters and headers are lists, so repeated
 * keys can appear more than once.
 */
public interface IDepositTokenListenerRequest extends IGalaxyRequest {

    /**
     * @return "get" parameters in the listener request
     */
    List<KeyValue> getGetParameters();

    /**
     * @return headers in the listener request
     */
    List<KeyValue> getHeaders();

    /**
     * @return the request body of the listener request
     */
    String getRequestContent();
}
