/*
 * Turns a game initialization request into a JSON tree with a single "initialize" key holding an
 * EmptyJsonObject. The request's fields are not read, so every call gives the same shape.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.dispatchers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers.MessageDispatcher;
import com.bralevo.casino.client.game.casinoapi.proxy.api.json.EmptyJsonObject;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessInitGameRequest;

import java.util.HashMap;
import java.util.Map;

public class MathlessInitGameDispatcher extends MessageDispatcher<MathlessInitGameRequest>
{

    @Override
    public Class<MathlessInitGameRequest> getRequestClass()
    {
        return MathlessInitGameRequest.class;
    }

    @Override
    public Map<String, Object> mapRequestToJSONTree(MathlessInitGameRequest request)
    {
        // A new map is built on each call, so callers may change the returned tree without
        // affecting later requests.
        Map<String, Object> result = new HashMap<String, Object>()
        {{
            put("initialize", new EmptyJsonObject());
        }};
        return result;
    }
}
