/*
 * Turns a configured spin request into a JSON tree with two keys: "configure" holds a nested map
 * carrying the request's total bet, and "spin" holds an EmptyJsonObject. The bet is the only value
 * taken from the request.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.dispatchers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers.MessageDispatcher;
import com.bralevo.casino.client.game.casinoapi.proxy.api.json.EmptyJsonObject;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessConfigedSpinRequest;

import java.util.HashMap;
import java.util.Map;

public class MathlessConfigedSpinDispatcher extends MessageDispatcher<MathlessConfigedSpinRequest>
{

    @Override
    public Class<MathlessConfigedSpinRequest> getRequestClass()
    {
        return MathlessConfigedSpinRequest.class;
    }

    @Override
    public Map<String, Object> mapRequestToJSONTree(MathlessConfigedSpinRequest request)
    {
        // HashMap keeps no insertion order, so "configure" is not guaranteed to come before "spin"
        // when the tree is written out.
        Map<String, Object> result = new HashMap<String, Object>()
        {{
            // The bet is passed through as returned by getTotalBet, with no check: a bet of 100
            // gives configure → {totalBet: 100}.
            put("configure", new HashMap<String, Object>(){{ put("totalBet", request.getTotalBet()); }});
            put("spin", new EmptyJsonObject());
        }};
        return result;
    }
}
