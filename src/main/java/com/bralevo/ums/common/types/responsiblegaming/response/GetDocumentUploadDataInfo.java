/*
 * IInfo payload extending AbstractCorrelationIdInfo with no added fields; the fixed
 * serialVersionUID keeps serialized forms compatible until it is changed.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the get document upload data response.
 */
public class GetDocumentUploadDataInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
}
