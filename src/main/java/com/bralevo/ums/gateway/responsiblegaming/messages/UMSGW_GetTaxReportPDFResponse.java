/*
 * Response message whose data is a GetTaxReportPDFInfo. The no-argument constructor passes only
 * the MessagesEnum ID, while the other passes that ID with the given data to DataResponseMessage.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTaxReportPDFInfo;

public class UMSGW_GetTaxReportPDFResponse extends DataResponseMessage<GetTaxReportPDFInfo> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetTaxReportPDFResponse.getId();
		
		public UMSGW_GetTaxReportPDFResponse() {
			super(ID);
		}
		
		public UMSGW_GetTaxReportPDFResponse(GetTaxReportPDFInfo data) {
			super(ID, data);
		}
	
}
