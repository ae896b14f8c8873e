/*
 * Start window session payload; it adds no fields to AbstractCorrelationIdInfo, so its state is
 * whatever that parent holds.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the start window session response.
 */
public class StartWindowSessionInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
