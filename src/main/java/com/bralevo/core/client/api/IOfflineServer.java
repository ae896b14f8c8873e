/*
 * Answers one request locally with a list of responses, so a request may bring several replies or
 * none.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.core.messages.api.ResponseMessage;

import java.util.List;

/**
 * Answers requests locally while a connector is offline.
 */
public interface IOfflineServer {

	List<ResponseMessage> onRequest(RequestMessage request);
}
