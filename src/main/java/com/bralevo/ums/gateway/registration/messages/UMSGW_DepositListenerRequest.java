/*
 * Gateway message for a deposit listener call, holding a method code plus one object for APM
 * parameters and one for credit card parameters. The single constructor stamps the message ID, and
 * setters fill the fields that the IDepositListenerRequest getters return. Nothing here checks
 * which parameter object is set or whether it matches the method code. toString prints all three
 * fields as their own toString renders them, followed by the superclass text in brackets.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.payments.pojo.galaxy.ApmListenerRequestParametersData;
import com.bralevo.ums.common.types.payments.pojo.galaxy.CreditCardListenerRequestParametersData;
import com.bralevo.ums.common.types.registration.requests.IDepositListenerRequest;

/**
 * The listener request (webhook) from different payment providers for deposits
 */
public class UMSGW_DepositListenerRequest extends AbstractCorrelationIdGalaxyRequest implements IDepositListenerRequest {
	private static final long serialVersionUID = 1L;

	/**
	 * Message type id from MessagesEnum, supplied to the superclass constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_DepositListenerRequest.getId();
	
	private String methodCode;
	private ApmListenerRequestParametersData apmListenerRequestParameters;
	private CreditCardListenerRequestParametersData creditCardListenerRequestParameters;
	
	public UMSGW_DepositListenerRequest() {
		super(ID);
	}

	@Override
	public ApmListenerRequestParametersData getApmListenerRequestParameters() {
		return apmListenerRequestParameters;
	}

	@Override
	public CreditCardListenerRequestParametersData getCreditCardListenerRequestParameters() {
		return creditCardListenerRequestParameters;
	}
	
	@Override
	public String getMethodCode() {
		return methodCode;
	}
	
	public void setApmListenerRequestParameters(ApmListenerRequestParametersData apmListenerRequestParameters) {
		this.apmListenerRequestParameters = apmListenerRequestParameters;
	}

	public void setCreditCardListenerRequestParameters(CreditCardListenerRequestParametersData creditCardListenerRequestParameters) {
		this.creditCardListenerRequestParameters = creditCardListenerRequestParameters;
	}
	
	public void setMethodCode(String methodCode) {
		this.methodCode = methodCode;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_DepositListenerRequest [methodCode=");
		builder.append(methodCode);
		builder.append(", apmListenerRequestParameters=");
		// Both parameter objects are appended without a masking call, so their own toString
		// decides what reaches the log.
		builder.append(apmListenerRequestParameters);
		builder.append(", creditCardListenerRequestParameters=");
		builder.append(creditCardListenerRequestParameters);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
