/*
 * IInfo payload that extends AbstractCorrelationIdInfo without adding fields; only its
 * serialVersionUID of 1L is declared here.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the create email token response.
 */
public class CreateEmailTokenInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
