/*
 * Request that carries a casino name and a token for changing a player's email, on top of the
 * correlation data from AbstractCorrelationIdGalaxyRequest. Setters fill the two fields after
 * default construction, and the getters satisfy IChangeEmailRequest. In toString, the token goes
 * through SecurityUtils.getMaskedPartiallyValue while casinoName is printed as it is.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IChangeEmailRequest;

/**
 * Request to change player email
 */
public class UMSGW_ChangeEmailRequest extends AbstractCorrelationIdGalaxyRequest implements IChangeEmailRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Taken from the MessagesEnum entry UMSGW_UMSChangeEmailRequest, whose name differs from this
     * class name by the inner "UMS".
     */
    public final static Integer ID = MessagesEnum.UMSGW_UMSChangeEmailRequest.getId();

    private String casinoName;
    private String token;

    /**
     * Default constructor
     */
    public UMSGW_ChangeEmailRequest() {
        super(ID);
    }

    @Override
    public String getCasinoName() {
        return casinoName;
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label printed is "ChangeEmailRequest", without the UMSGW_ prefix, so log searches
        // must use that text. The token reaches the output only through the masking helper.
        builder.append("ChangeEmailRequest [token=").append(SecurityUtils.getMaskedPartiallyValue(token));
        builder.append(", casinoName=").append(casinoName);
        builder.append(", [").append(super.toString()).append("]").append("]");
        return builder.toString();
    }

}
