/*
 * Keeps a map from request ids, written as decimal strings, to the response class expected for
 * each request, and builds empty and error responses that carry a window id and correlation id.
 * The map starts with four default entries, and register and registerAll add to it or overwrite
 * entries through addGameSpecificClasses. getRegisteredClasses returns the live map, so changes a
 * caller makes to it affect later registrations and lookups.
 */
package com.bralevo.casino.client.game.proxy.api.mathless.handlers;

import com.bralevo.casino.client.game.casinoapi.proxy.api.handlers.IMessagesRegistrator;
import com.bralevo.casino.common.types.game.common.mathless.error.CorrelationGameError;
import com.bralevo.casino.common.types.game.common.mathless.response.AbstractCorrelationGameInfo;
import com.bralevo.casino.common.types.game.common.mathless.response.MathlessEmptyInfo;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessBonusStepRequest;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessBonusStepResponse;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessConfigedSpinRequest;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessEmptyResponse;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessGameErrorResponse;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessInitGameRequest;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessInitGameResponse;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessSpinRequest;
import com.bralevo.casino.gateway.game.messages.common.mathless.MathlessSpinResponse;
import com.bralevo.core.messages.api.DataResponseMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessagesRegistrator implements IMessagesRegistrator
{
    /**
     * Keys come from String.valueOf on each request's ID constant, so an ID of 5 is stored as "5".
     * Both the plain and the configured spin request map to MathlessSpinResponse.
     */
    private Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> registeredClasses =
            new HashMap<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>>() {{
                 put(String.valueOf(MathlessInitGameRequest.ID), MathlessInitGameResponse.class);
                 put(String.valueOf(MathlessBonusStepRequest.ID), MathlessBonusStepResponse.class);
                 put(String.valueOf(MathlessSpinRequest.ID), MathlessSpinResponse.class);
                 put(String.valueOf(MathlessConfigedSpinRequest.ID), MathlessSpinResponse.class);
            }};

    private void addGameSpecificClasses(Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> additionalMessages)
    {
        for (Map.Entry<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> entry :
                additionalMessages.entrySet())
        {
            // The remove targets the incoming key, so when the class is already mapped under
            // another key, that other mapping stays. In every case the incoming key ends up mapped
            // to the incoming class, as a plain put would leave it: registering "9" →
            // MathlessSpinResponse keeps both default spin keys and adds "9".
            if (registeredClasses.containsKey(entry.getKey()) || registeredClasses.containsValue(entry.getValue()))
            {
                registeredClasses.remove(entry.getKey());
            }
            registeredClasses.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Object getMathlessEmptyResponse(String windowId, String correlationId)
    {
        // The empty response carries only the two ids, so the caller can match it to the request
        // that caused it.
        MathlessEmptyInfo mathlessEmptyInfo = new MathlessEmptyInfo();
        mathlessEmptyInfo.setWindowId(windowId);
        mathlessEmptyInfo.setCorrelationId(correlationId);
        return new MathlessEmptyResponse(mathlessEmptyInfo);
    }

    @Override
    public Object getMathlessGameErrorResponse(Integer errorCode, String windowId, String correlationId)
    {
        // intValue unboxes the code, so a null errorCode throws NullPointerException before any
        // response is built.
        CorrelationGameError error = new CorrelationGameError(errorCode.intValue());
        error.setWindowId(windowId);
        error.setCorrelationId(correlationId);
        return new MathlessGameErrorResponse(error);
    }

    @Override
    public Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> getRegisteredClasses()
    {
        // The map itself is returned, not a copy.
        return registeredClasses;
    }

    @Override
    public void register(String correlactionId, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>> responseClass)
    {
        // The single pair is wrapped in a one-entry map so it follows the same overwrite rules as
        // registerAll; the value passed as correlactionId becomes a key in the same map as the
        // request-id keys.
        registerAll(
                new HashMap<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>>()
                {{
                    put(correlactionId, responseClass);
                }});
    }

    @Override
    public void registerAll(Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> responseClasses)
    {
        // A null or empty map is ignored with no error, leaving the registered classes unchanged.
        if (responseClasses != null && !responseClasses.isEmpty())
        {
            addGameSpecificClasses(responseClasses);
        }
    }
}
