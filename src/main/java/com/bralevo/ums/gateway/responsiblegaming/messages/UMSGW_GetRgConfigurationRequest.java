/*
 * Request message carrying a list of Integer values named type, a casino string and a currency
 * code. These are filled through setters and read through the IGetRgConfigurationRequest getters.
 * The constructor passes the MessagesEnum ID to the superclass; nothing here checks or copies the
 * values.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetRgConfigurationRequest;

import java.util.List;

public class UMSGW_GetRgConfigurationRequest extends AbstractCorrelationIdGalaxyRequest implements IGetRgConfigurationRequest {
	
	private static final long serialVersionUID = 4568762038207478503L;
	
	private List<Integer> type;
	private String casino;
	private String currencyCode;
	/**
	 * Being static, it is set at class initialization, so its place after the instance fields does
	 * not matter to the constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetRgConfigurationRequest.getId();

	public UMSGW_GetRgConfigurationRequest() {
		super(ID);
	}
	
	@Override
	public String getCasino() {
		return casino;
	}

	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public List<Integer> getType() {
		return type;
	}

	public void setCasino(String casino) {
		this.casino = casino;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setType(List<Integer> type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// With an ArrayList of 1 and 2, casino unset and currencyCode EUR, the text is
		// UMSGW_GetRgConfigurationRequest [type=[1, 2], casino=null, currencyCode=EUR, [superclass
		// text]].
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetRgConfigurationRequest [type=");
		builder.append(type);
		builder.append(", casino=");
		builder.append(casino);
		builder.append(", currencyCode=");
		builder.append(currencyCode);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
