/*
 * Carries the fields of a start-forgot-email request (casino name, user name, cell phone and birth
 * date) as a mutable bean that is tagged with a message id taken from MessagesEnum. Callers fill
 * it through the setters and read it back through the interface getters. toString renders it for
 * logging, and the birth date goes through SecurityUtils.getMaskedValue rather than being appended
 * raw.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IStartForgotEmailRequest;

public class UMSGW_StartForgotEmailRequest
extends AbstractCorrelationIdGalaxyRequest
implements IStartForgotEmailRequest
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This id is resolved once when the class loads, and the no-arg constructor passes it to the
	 * base class, so every instance carries the same id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartForgotEmailRequest.getId();

	private String casinoName;

	private String userName;

	private String cellPhone;

	private String birthDate;

	public UMSGW_StartForgotEmailRequest() {
		super(ID);
	}

	@Override
	public String getBirthDate() {
		return birthDate;
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getCellPhone() {
		return cellPhone;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@SuppressWarnings("unused")
	public void setBirthDate(final String birthDate) {
		this.birthDate = birthDate;
	}

	@SuppressWarnings("unused")
	public void setCasinoName(final String casinoName) {
		this.casinoName = casinoName;
	}

	@SuppressWarnings("unused")
	public void setCellPhone(final String cellPhone) {
		this.cellPhone = cellPhone;
	}

	@SuppressWarnings("unused")
	public void setUserName(final String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// The base class text is nested in an inner bracket pair, giving output like
		// "StartForgotEmailRequest [casinoName=A, userName=B, cellPhone=C, birthDate=<masked>,
		// [<base>]]".
		return new StringBuilder().append("StartForgotEmailRequest [")
				.append("casinoName=")
				.append(casinoName)
				.append(", userName=")
				.append(userName)
				.append(", cellPhone=")
				.append(cellPhone)
				.append(", birthDate=")
				.append(SecurityUtils.getMaskedValue(birthDate))
				.append(", [")
				.append(super.toString())
				.append("]")
				.append("]").toString();
	}
}
