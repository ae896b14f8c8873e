/*
 * Turns a plain spin request into a JSON tree with a single "spin" key holding an EmptyJsonObject.
 * The configured spin dispatcher sends the same "spin" entry plus a "configure" entry.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.dispatchers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers.MessageDispatcher;
import com.bralevo.casino.client.game.casinoapi.proxy.api.json.EmptyJsonObject;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessSpinRequest;

import java.util.HashMap;
import java.util.Map;

public class MathlessSpinDispatcher extends MessageDispatcher<MathlessSpinRequest>
{

    @Override
    public Class<MathlessSpinRequest> getRequestClass()
    {
        return MathlessSpinRequest.class;
    }

    @Override
    public Map<String, Object> mapRequestToJSONTree(MathlessSpinRequest request)
    {
        // The request is not read; each call builds a fresh one-entry map.
        Map<String, Object> result = new HashMap<String, Object>()
        {{
            put("spin", new EmptyJsonObject());
        }};
        return result;
    }
}
