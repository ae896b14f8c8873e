package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByHashRequest;

/**
 * Login using a provisional login hash plus a user name, built on the shared login fields of the
 * parent class.
 */
public class UMSGW_LoginByHashRequest extends OGPSystemBaseLoginRequest implements ILoginByHashRequest {

	/**
	 * No serialVersionUID is declared here, so Java computes one from the class structure and any
	 * change to the class changes it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_LoginByHashRequest.getId();

	private String	userName;
	private String	provisionalLoginHash;
	
	/**
	 * Instantiates a new UMSGW _ login by hash request.
	 */
	public UMSGW_LoginByHashRequest() {
		super(ID);
	}

	/**
	 * Gets the provisional login hash.
	 *
	 * @return the provisional login hash
	 */
	@Override
	public String getProvisionalLoginHash() {
		return provisionalLoginHash;
	}

	/**
	 * Gets the user name.
	 *
	 * @return the user name
	 */
	@Override
	public String getUserName() {
		return userName;
	}

	/**
	 * Sets the provisional login hash.
	 *
	 * @param provisionalLoginHash the new provisional login hash
	 */
	public void setProvisionalLoginHash(String provisionalLoginHash) {
		this.provisionalLoginHash = provisionalLoginHash;
	}

	/**
	 * Sets the user name.
	 *
	 * @param userName the new user name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}


	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The hash goes through getMaskedValue rather than the partial masking the token classes
		// use.
		builder.append("UMSGW_LoginByHashRequest [userName=").append(userName).append(", provisionalLoginHash=")
				.append(SecurityUtils.getMaskedValue(provisionalLoginHash)).append(", [").append(super.toString()).append("]]");
		return builder.toString();
	}

}
