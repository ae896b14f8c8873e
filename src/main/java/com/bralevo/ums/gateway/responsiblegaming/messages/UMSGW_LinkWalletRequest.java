/*
 * Carries a wallet-link request through the gateway. The sender sets pin and system through the
 * setters, and consumers read them back through the ILinkWalletRequest getters. The message type
 * ID taken from MessagesEnum is fixed at construction and handed to the superclass. toString masks
 * the pin through SecurityUtils before the text reaches any log.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ILinkWalletRequest;

/**
 * The Class UMSGW_LinkWalletRequest.
 *
 */

public class UMSGW_LinkWalletRequest extends AbstractCorrelationIdGalaxyRequest implements ILinkWalletRequest{
    
    private static final long serialVersionUID = 1L;
    
    public static final Integer ID = MessagesEnum.UMSGW_LinkWalletRequest.getId();
    
    /**
     * Held as plain text in the object; only toString masks it.
     */
    private String pin;
    private String system;

    public UMSGW_LinkWalletRequest() {
        super(ID);
    }
	
	@Override
	public String getPin(){
		return pin;
	}
	
	@Override
	public String getSystem(){
		return system;
	}
	
	/**
	 * Sets the pin.
	 *
	 * @param pin the new pin
	 */
	public void setPin(String pin){
		this.pin = pin;
	}
	
	/**
	 * Sets the system.
	 *
	 * @param system the new system
	 */
	public void setSystem(String system){
		this.system = system;
	}
	
	
    
    @Override
    public String toString()
    {
        // The pin goes through SecurityUtils.getMaskedValue so log output does not carry it in
        // clear, while system is appended as it is.
        return new StringBuilder().append("UMSGW_LinkWalletRequest [system=")
            .append(system).append(", pin=")
            .append(SecurityUtils.getMaskedValue(pin)).append(", [")
            .append(super.toString())
            .append("]").append("]").toString();
    }
   
}
