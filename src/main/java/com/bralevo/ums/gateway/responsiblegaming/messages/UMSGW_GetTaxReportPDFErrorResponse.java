/*
 * Response message whose data is a GetTaxReportPDFError. Both constructors pass the MessagesEnum
 * ID to DataResponseMessage, and the second one also hands over the given error object.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTaxReportPDFError;

public class UMSGW_GetTaxReportPDFErrorResponse extends DataResponseMessage<GetTaxReportPDFError> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetTaxReportPDFErrorResponse.getId();
		
		public UMSGW_GetTaxReportPDFErrorResponse() {
			super(ID);
		}
		
		public UMSGW_GetTaxReportPDFErrorResponse(GetTaxReportPDFError data) {
			super(ID, data);
		}
	
}
