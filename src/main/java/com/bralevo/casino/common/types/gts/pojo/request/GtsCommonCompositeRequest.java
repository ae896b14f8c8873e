/*
 * Wraps a CompositeRequest XML element whose children are a sequence of request objects of varied
 * types. JAXB fills and reads the single commands list, so callers build a request by adding
 * objects to getCommands() and read one by walking that list.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CompositeRequest")
@XmlType(name = "")
public class GtsCommonCompositeRequest {
	/**
	 * Each entry ties a child element name to a class, so unmarshalling yields a mixed
	 * List<Object> in document order. Marshalling picks each element name from the object's class.
	 */
	@XmlElements({
		@XmlElement(name = "CustomerBalanceRequest", type = CustomerBalanceRequest.class),
        @XmlElement(name = "CustomerFunBalanceRequest", type = CustomerFunBalanceRequest.class),
        @XmlElement(name = "UMSAuthenticateRequest", type = UMSAuthenticateRequest.class),
        @XmlElement(name = "KeepAliveRequest", type = KeepAliveRequest.class),
        @XmlElement(name = "CustomerAuthenticateRequest", type = CustomerAuthenticateRequest.class),
        @XmlElement(name = "BOLoginRequest", type = BOLoginRequest.class),
        @XmlElement(name = "BOSetTestCaseRequest", type = BOSetTestCaseRequest.class),
        @XmlElement(name = "BOSetTestCaseRequest", type = BOSetTestCaseRequest.class),
    	
		@XmlElement(name = "EEGConfigRequest", type = CommonEEGConfigRequest.class),
		@XmlElement(name = "EEGOpenGameRequest", type = CommonEEGOpenGameRequest.class),
		@XmlElement(name = "EEGCloseGameRequest", type = CommonEEGCloseGameRequest.class),
		@XmlElement(name = "EEGLoadOddsRequest", type = CommonEEGLoadOddsRequest.class),
		@XmlElement(name = "EEGLoadReelsRequest", type = CommonEEGLoadReelsRequest.class),
		@XmlElement(name = "EEGSettleBetsRequest", type = CommonEEGSettleBetsRequest.class),
		@XmlElement(name = "EEGLoadWinLinesRequest", type = CommonEEGLoadWinLinesRequest.class),
		@XmlElement(name = "EEGPlaceBetsRequest", type = CommonEEGPlaceBetsRequest.class),
		@XmlElement(name = "EEGSaveStateRequest", type = CommonEEGSaveStateRequest.class),
		@XmlElement(name = "EEGActionRequest", type = CommonEEGActionRequest.class),
		@XmlElement(name = "EEGLoadResultsRequest", type = CommonEEGLoadResultsRequest.class),
		})
	public List<Object> commands;
	
    /**
     * Creates the list lazily, so this method never returns null, and it returns the live field,
     * so items added to the result are marshalled.
     */
    public List<Object> getCommands() {
        if (commands == null) {
            commands = new ArrayList<Object>();
        }
        return commands;
    }

    /**
     * Stores the reference as given; if null is passed, the next getCommands() call replaces it
     * with an empty list.
     */
    public void setCommands(List<Object> commands) {
        this.commands = commands;
    }
    
    /**
     * Uses the field directly, so it prints "commands=null" before any list exists. Holding one
     * balance request, it prints "GtsCommonCompositeRequest [commands=[CustomerBalanceRequest
     * []]]".
     */
    @Override
    public String toString() {
    	return new StringBuilder()
		.append("GtsCommonCompositeRequest [commands=").append(commands).append("]").toString();
    }
}
