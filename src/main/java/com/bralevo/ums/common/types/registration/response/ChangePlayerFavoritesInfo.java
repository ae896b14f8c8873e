/*
 * Response payload that adds nothing to AbstractCorrelationIdInfo but a fixed serialVersionUID,
 * and is typed as IInfo.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the change player favorites response.
 */
public class ChangePlayerFavoritesInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
