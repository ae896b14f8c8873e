/*
 * Notification carrying a TermAndCondsInfo payload under the SystemTermsAndCondsNotification id.
 * Like the other notifications here, it can be built empty and filled through the setter, or built
 * in one step with the argument constructor.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.TermAndCondsInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class TermsAndCondsNotification extends ResponseMessage {

	private static final long serialVersionUID = 6809029779380050285L;
	
	public static final Integer ID = MessagesEnum.SystemTermsAndCondsNotification.getId();

	/**
	 * The type is TermAndCondsInfo while the field and accessors say termsAndConds; null until
	 * set, and printed as null by toString.
	 */
	private TermAndCondsInfo termsAndCondsInfo = null;

	public TermsAndCondsNotification() {
		super(ID);
	}
	
	public TermAndCondsInfo getTermsAndCondsInfo() {
		return termsAndCondsInfo;
	}

	public void setTermsAndCondsInfo(TermAndCondsInfo termsAndCondsInfo) {
		this.termsAndCondsInfo = termsAndCondsInfo;
	}

	@Override
	public String toString() {
		return TypesUtils.getClassName(this.getClass())+"[termsAndCondsInfo=" +
				this.termsAndCondsInfo +
				", "+
				super.toString()+
				"]";
	}

	public TermsAndCondsNotification(TermAndCondsInfo termsAndCondsInfo) {
		super(ID);
		this.termsAndCondsInfo = termsAndCondsInfo;
	}

}
