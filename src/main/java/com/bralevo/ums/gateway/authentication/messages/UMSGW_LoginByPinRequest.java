/*
 * Holds a login request that authenticates with a PIN together with a user name, token codes and a
 * phone number, on top of the shared fields of OGPSystemBaseLoginRequest. The class has only a
 * no-argument constructor that sets the message ID, so every credential must be filled in through
 * its setters before the request is used. toString masks the PIN and phone number and prints the
 * other values in clear.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest;

/**
 * UMS login by PIN request
 */
public class UMSGW_LoginByPinRequest extends OGPSystemBaseLoginRequest implements ILoginByPinRequest {

	/**
	 * Passed to the base constructor, so every instance reports this message type.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_LoginByPinRequest.getId();	
	
	private String userName;
	private String tokenCode;
	private String printedTokenCode;
	private String phone;
	/**
	 * Any of these fields may still be null when read, because no constructor sets them.
	 */
	private String pin;
    
	public UMSGW_LoginByPinRequest() {
		super(ID);		
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest#getPhone()
	 */   
    @Override
    public String getPhone() {
		return phone;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest#getPin()
	 */  
	@Override
	public String getPin() {
		return pin;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest#getPrintedTokenCode()
	 */  
	@Override
	public String getPrintedTokenCode() {
		return printedTokenCode;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest#getTokenCode()
	 */  
	@Override
	public String getTokenCode() {
		return tokenCode;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByPinRequest#getUserName()
	 */  
	@Override
	public String getUserName() {
		return userName;
	}

    public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setPrintedTokenCode(String printedTokenCode) {
		this.printedTokenCode = printedTokenCode;
	}

	public void setTokenCode(String tokenCode) {
		this.tokenCode = tokenCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
    public String toString() {
		
		// The PIN and the phone number go through getMaskedValue, while userName, tokenCode and
		// printedTokenCode are printed unmasked; the base class text is nested at the end.
		return new StringBuilder()
            .append("UMSGW_LoginByPinRequest [userName=")
            .append(userName)
            .append(", tokenCode=")
            .append(tokenCode)            
            .append(", printedTokenCode=")            
            .append(printedTokenCode)
            .append(", pin=")
            .append(SecurityUtils.getMaskedValue(pin))
            .append(", phone=")
            .append(SecurityUtils.getMaskedValue(phone))            
            .append(", [")
            .append(new StringBuilder().append(super.toString())).append("]")
            .append("]").toString();
    }
}
