/*
 * Request that asks for an email token for a username at a casino, with a sendMail flag and a
 * template name, on top of the correlation data from AbstractCorrelationIdGalaxyRequest. The
 * setters fill the fields after default construction, and the getters satisfy
 * ICreateEmailTokenRequest. toString prints all four fields without any masking.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ICreateEmailTokenRequest;

/**
 * Request to create email token
 */
public class UMSGW_CreateEmailTokenRequest extends AbstractCorrelationIdGalaxyRequest implements ICreateEmailTokenRequest {

    private static final long serialVersionUID = 1L;

    public final static Integer ID = MessagesEnum.UMSGW_UMSCreateEmailTokenRequest.getId();

    /**
     * Boxed Integer, so it can be null when the setter was never called. Any numeric meaning it
     * has is decided by the receiver, not by this class.
     */
    private Integer sendMail;
    private String template;

    private String casinoName;
    private String userName;

    /**
     * Default constructor
     */
    public UMSGW_CreateEmailTokenRequest() {
        super(ID);
    }

    @Override
    public String getCasinoName() {
        return casinoName;
    }

    @Override
    public Integer getSendMail() {
        return sendMail;
    }

    @Override
    public String getTemplate() {
        return template;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setSendMail(Integer sendMail) {
        this.sendMail = sendMail;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Fields print in the order sendMail, template, casinoName, userName, and a null value
        // prints as "null".
        builder.append("CreateEmailTokenRequest [sendMail=").append(sendMail);
        builder.append(", template=").append(template);
        builder.append(", casinoName=").append(casinoName);
        builder.append(", userName=").append(userName);
        builder.append(", [").append(super.toString()).append("]").append("]");
        return builder.toString();
    }

}
