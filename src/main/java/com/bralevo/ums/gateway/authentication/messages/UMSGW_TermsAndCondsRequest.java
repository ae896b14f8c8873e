/*
 * Carries a user's answer to a terms-and-conditions prompt: whether they accepted, and which terms
 * version the answer refers to. Both constructors end up passing the same fixed message id to the
 * correlation-id base class.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ITermsAndCondsRequest;

public class UMSGW_TermsAndCondsRequest  extends AbstractCorrelationIdGalaxyRequest implements ITermsAndCondsRequest{

	private static final long serialVersionUID = -499634348697302084L;
	/**
	 * Taken from the enum entry for the terms-and-conditions request, whose name differs from this
	 * class's name.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSTermsAndConditionsRequest.getId();

	
	private java.lang.Boolean accept;
	
	private java.lang.String termVersionReference;

	
	public UMSGW_TermsAndCondsRequest() {
		super(ID);		
	}

	/**
	* Get accepted agree/disagree
	* @return accept
	*/
	@Override
	public java.lang.Boolean getAccept() {
		return this.accept;
	}

	/**
	* Get terms and conditions version
	* @return termVersionReference
	*/
	@Override
	public java.lang.String getTermVersionReference() {
		return this.termVersionReference;
	}

	/**
	 * Set accepted
	 * @param accept
	 */
	public void setAccept(final java.lang.Boolean accept) {
		this.accept = accept;
	}
	
	/**
	 * Set terms and conditions version
	 * @param termVersionReference
	 */
	public void setTermVersionReference(final java.lang.String termVersionReference) {
		this.termVersionReference = termVersionReference;
	}

	/**
	 * toString() 
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The label drops the UMSGW_ prefix, so the text reads like TermsAndCondsRequest
		// [accept=true, termVersionReference=v2, [base text]].
		builder.append("TermsAndCondsRequest [accept=");
		builder.append(accept);
		builder.append(", termVersionReference=");
		builder.append(termVersionReference);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
	public UMSGW_TermsAndCondsRequest(Boolean accept, String termVersionReference) {
		// Delegating to the no-argument constructor sets the message id first. The two fields are
		// then assigned directly, and a null for either is kept as given.
		this();
		this.accept = accept;
		this.termVersionReference = termVersionReference;
	}
}
