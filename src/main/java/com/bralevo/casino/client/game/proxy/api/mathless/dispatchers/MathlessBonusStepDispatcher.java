/*
 * Turns a bonus step request into a JSON tree with a single "step" key whose value is an
 * EmptyJsonObject. No field of the request is read, so every bonus step request produces the same
 * tree.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.dispatchers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers.MessageDispatcher;
import com.bralevo.casino.client.game.casinoapi.proxy.api.json.EmptyJsonObject;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessBonusStepRequest;

import java.util.HashMap;
import java.util.Map;

public class MathlessBonusStepDispatcher extends MessageDispatcher<MathlessBonusStepRequest>
{

    @Override
    public Class<MathlessBonusStepRequest> getRequestClass()
    {
        return MathlessBonusStepRequest.class;
    }

    @Override
    public Map<String, Object> mapRequestToJSONTree(MathlessBonusStepRequest request)
    {
        // Double-brace initialization makes an anonymous HashMap subclass; the result is a new
        // mutable map with one entry on each call.
        Map<String, Object> result = new HashMap<String, Object>()
        {{
            put("step", new EmptyJsonObject());
        }};
        return result;
    }
}
