/*
 * Abstract IInfo base over AbstractCorrelationIdInfo; it adds no fields, so subclasses inherit
 * only what AbstractCorrelationIdInfo provides.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Common parent of the responsible gaming limit payloads.
 */
public abstract class AbstractResponsibleGamingInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
