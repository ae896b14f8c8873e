/*
 * Carries a password-based login as a message. It adds the password to the state held by
 * AbstractLoginRequest and tags the message with the SystemLoginRequest id.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.system.common.types.api.security.authentication.IUserCredentials;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class LoginRequest extends AbstractLoginRequest implements IUserCredentials{

	private static final long serialVersionUID = 5770609550154254793L;

	public static final Integer ID = MessagesEnum.SystemLoginRequest.getId();
	
	private String password;
	
	public LoginRequest(){
		super(ID);
	}

	  @Override
	  public String getPassword() {
	    return this.password;
	  }

	  public void setPassword(String password) {
	    this.password = password;
	  }

	  @Override
	  public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TypesUtils.getClassName(this.getClass()));
		// The password is passed through SecurityUtils.getMaskedValue rather than appended
		// directly, unlike the other fields; keep it that way if fields are added here.
		sb.append("[password=").append(SecurityUtils.getMaskedValue(this.password));
		sb.append(", [").append(super.toString()).append("]]");
		return sb.toString();
	  }
}
