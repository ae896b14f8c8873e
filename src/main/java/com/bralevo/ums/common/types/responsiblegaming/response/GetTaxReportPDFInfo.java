/*
 * Fieldless IInfo payload built on AbstractCorrelationIdInfo; its only declaration is a
 * serialVersionUID of 1L.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the get tax report PDF response.
 */
public class GetTaxReportPDFInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
