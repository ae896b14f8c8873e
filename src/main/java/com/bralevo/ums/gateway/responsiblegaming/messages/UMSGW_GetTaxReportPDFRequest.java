/*
 * Request message carrying five independent strings: start and end dates, a report type, a
 * transaction id and an identical-wager id. They are set through the setters and read through the
 * IGetTaxReportPDFRequest getters. The constructor passes the MessagesEnum ID to the
 * correlation-id superclass. Values are stored as given, with no parsing and no rule on which
 * combination must be set.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetTaxReportPDFRequest;

public class UMSGW_GetTaxReportPDFRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTaxReportPDFRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetTaxReportPDFRequest.getId();
	
	/**
	 * Plain text; no date format check and no start-before-end check is applied here.
	 */
	private String startDate;
	private String endDate;
	private String reportType;
	private String transactionId;
	private String identicalWagerId;

	
	public UMSGW_GetTaxReportPDFRequest() {
		super(ID);
	}
		
	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getIdenticalWagerId() {
		return identicalWagerId;
	}

	@Override
	public String getReportType() {
		return reportType;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	@Override
	public String getTransactionId() {
		return transactionId;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setIdenticalWagerId(String identicalWagerId) {
		this.identicalWagerId = identicalWagerId;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	@Override
	public String toString() {
		// Lists all five fields, showing unset ones as null, then the superclass text. For
		// example, with only reportType X set it gives UMSGW_GetTaxReportPDFRequest
		// [startDate=null, endDate=null, reportType=X, transactionId=null, identicalWagerId=null,
		// [superclass text]].
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetTaxReportPDFRequest [startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append(", reportType=");
		builder.append(reportType);
		builder.append(", transactionId=");
		builder.append(transactionId);
		builder.append(", identicalWagerId=");
		builder.append(identicalWagerId);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
