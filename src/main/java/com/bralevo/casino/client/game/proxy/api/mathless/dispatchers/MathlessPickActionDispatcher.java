/*
 * Turns a pick action request into a JSON tree of the form picks → {type: action string}. Of all
 * the dispatchers shown, only this one and the configured spin one copy a value from the request.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.dispatchers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers.MessageDispatcher;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessPickActionRequest;

import java.util.HashMap;
import java.util.Map;

public class MathlessPickActionDispatcher extends MessageDispatcher<MathlessPickActionRequest>
{

    @Override
    public Class<MathlessPickActionRequest> getRequestClass()
    {
        return MathlessPickActionRequest.class;
    }

    @Override
    public Map<String, Object> mapRequestToJSONTree(MathlessPickActionRequest request)
    {
        Map<String, Object> result = new HashMap<String, Object>()
        {{
            // The action string is stored as given; a null from getActionStr becomes a null value
            // under "type" rather than an error here.
            put("picks", new HashMap<String, Object>(){{ put("type", request.getActionStr()); }});
        }};
        return result;
    }
}
