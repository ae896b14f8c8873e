/*
 * Request that carries a username together with contact and identity details so the gateway can
 * ask whether that username is available. The fields can be filled either by setters after the
 * default constructor or, for the five registration fields, by the convenience constructor.
 * Getters satisfy ICheckUsernameAvailabilityRequest. toString prints every field and routes only
 * the token through the partial-masking helper.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ICheckUsernameAvailabilityRequest;

/**
 * Request to check if username is available
 */
public class UMSGW_CheckUsernameAvailabilityRequest extends AbstractCorrelationIdGalaxyRequest implements ICheckUsernameAvailabilityRequest {

    private static final long serialVersionUID = -6909159312655317258L;

    public final static Integer ID = MessagesEnum.UMSGW_UMSCheckUsernameAvailabilityRequest.getId();

    /**
     * casinoName, phone and token have no constructor parameter and can only be supplied through
     * their setters.
     */
    private String casinoName;
    private String phone;
    private String token;
    private String userName;
    private String firstName;

    private String lastName;

    private String email;

    private String country;

    /**
     * Default constructor
     */
    public UMSGW_CheckUsernameAvailabilityRequest() {
        super(ID);
    }

    @Override
    public String getCasinoName() {
        return casinoName;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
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
        // Each field is appended in a fixed order: userName first and token last, then the
        // superclass text. Unset fields print as "null".
        builder.append("CheckUsernameAvailabilityRequest [userName=").append(userName);

        builder.append(", firstName=");
        builder.append(firstName);
        
        builder.append(", lastName=");
        builder.append(lastName);

        builder.append(", email=");
        builder.append(email);

        builder.append(", country=").append(country);
        builder.append(", casinoName=").append(casinoName);
        builder.append(", phone=").append(phone);
        // Token is the only field passed through SecurityUtils before it is appended; phone and
        // email above it are appended as stored.
        builder.append(", token=").append(SecurityUtils.getMaskedPartiallyValue(token));
        builder.append(", [").append(super.toString()).append("]").append("]");
        return builder.toString();
    }

    /**
     * Constructor with basic registration data
     *
     * @param userName for registration
     * @param firstName for registration
     * @param lastName for registration
     * @param email for registration
     * @param country for registration
     */
    public UMSGW_CheckUsernameAvailabilityRequest(String userName, String firstName, String lastName, String email, String country) {
        // Passes the same MessagesEnum ID as the default constructor. casinoName, phone and token
        // stay null until their setters are called.
        super(ID);
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.country = country;
    }
}
