/*
 * Holds a request to prepare an action: the action name, a list of key/value parameters and a
 * casino, on top of the correlation handling of AbstractCorrelationIdGalaxyRequest. The only
 * constructor sets just the message ID, so the action, parameters and casino must all be set
 * through setters and are null until then. toString prints the three values as they are, with no
 * masking, and then the base class text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IPrepareActionRequest;

import java.util.List;

/**
 * UMS prepare action request
 */
public class UMSGW_PrepareActionRequest extends AbstractCorrelationIdGalaxyRequest implements IPrepareActionRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Passed to the base class by the constructor, so every instance carries this message type.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_PrepareActionRequest.getId();
	
	private String action;
	/**
	 * The list is stored and returned by reference, so changes a caller makes to it show up in
	 * this request.
	 */
	private List<StringKeyValuePair> parameters;
	private String casino;

	public UMSGW_PrepareActionRequest() {
        super(ID);
    }

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.IPrepareActionRequest#getAction()
	 */
	@Override
	public String getAction() {
		return action;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.IPrepareActionRequest#getCasino()
	 */
	@Override
	public String getCasino() {
		return casino;
	}

	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.IPrepareActionRequest#getParameters()
	 */
	@Override
	public List<StringKeyValuePair> getParameters() {
		// Returns the stored list itself, which is null if setParameters was never called.
		return parameters;
	}

	public void setAction(String action) {
		this.action = action;
	}
	
	/**
	 * @param casino the casino to set
	 */
	public void setCasino(String casino) {
		this.casino = casino;
	}

	public void setParameters(List<StringKeyValuePair> parameters) {
		this.parameters = parameters;
	}

	@Override
    public String toString() {
        // The parameters print through the list's own toString, which in turn uses each
        // StringKeyValuePair's toString; no value is masked.
        return new StringBuilder()
            .append("UMSGW_PrepareActionRequest [action=")
            .append(action)
            .append(", parameters=")
            .append(parameters)            
            .append(", casino=")
            .append(casino)            
            .append(", [")
            .append(new StringBuilder().append(super.toString())).append("]")
            .append("]").toString();
    }

}
