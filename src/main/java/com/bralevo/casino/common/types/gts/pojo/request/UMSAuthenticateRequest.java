package com.bralevo.casino.common.types.gts.pojo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Carries client, limit and credential details as attributes of a single element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "UMSAuthenticateRequest")
@XmlType(name = "")
public class UMSAuthenticateRequest {
    /**
     * The anySimpleType attributes bypass the collapsing adapter and keep their whitespace exactly
     * as received.
     */
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    
    public String buExclude;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String clientPlatform;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String clientType;
    /**
     * This is a plain string with no adapter, so its whitespace is kept as received.
     */
    @XmlAttribute(required = true)
    
    public String clientVersion;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String domain;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String gameTitle;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    
    public String hardSerial;
    /**
     * A primitive boolean, so an absent value reads as false.
     */
    @XmlAttribute(required = true)
    
    public boolean legacy;
    /**
     * The three stake and winnings limits are Long objects and may be null despite being required;
     * nothing here checks that the minimum is no greater than the maximum.
     */
    @XmlAttribute(required = true)
    
    public Long maxStake;
    @XmlAttribute(required = true)
    
    public Long maxWinnings;
    @XmlAttribute(required = true)
    
    public Long minStake;
    /**
     * Optional, along with username and vssession; a null value leaves its attribute out of the
     * output.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String password;
    /**
     * A string that is not linked to the boolean play4fun flag used in KeepAliveRequest.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String play4;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String softSerial;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String type;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String username;
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    
    public String vssession;
    /**
     * Gets the value of the buExclude property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getBuExclude() {
        return buExclude;
    }

    /**
     * Gets the value of the clientPlatform property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getClientPlatform() {
        return clientPlatform;
    }

    /**
     * Gets the value of the clientType property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * Gets the value of the clientVersion property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getClientVersion() {
        return clientVersion;
    }

    /**
     * Gets the value of the domain property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Gets the value of the gameTitle property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getGameTitle() {
        return gameTitle;
    }

    /**
     * Gets the value of the hardSerial property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getHardSerial() {
        return hardSerial;
    }

    /**
     * Gets the value of the maxStake property.
     * 
     * @return an instance of {@link Long }
     * 
     */
    public Long getMaxStake() {
        return maxStake;
    }

    /**
     * Gets the value of the maxWinnings property.
     * 
     * @return an instance of {@link Long }
     * 
     */
    public Long getMaxWinnings() {
        return maxWinnings;
    }

    /**
     * Gets the value of the minStake property.
     * 
     * @return an instance of {@link Long }
     * 
     */
    public Long getMinStake() {
        return minStake;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets the value of the play4 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getPlay4() {
        return play4;
    }

    /**
     * Gets the value of the softSerial property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getSoftSerial() {
        return softSerial;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Gets the value of the username property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets the value of the vssession property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getVssession() {
        return vssession;
    }

    public boolean isLegacy() {
        return legacy;
    }

    /**
     * Sets the value of the buExclude property.
     * 
     * @param buExclude an instance of {@link String }
     *     
     */
    public void setBuExclude(String buExclude) {
        this.buExclude = buExclude;
    }

    /**
     * Sets the value of the clientPlatform property.
     * 
     * @param clientPlatform an instance of {@link String }
     *     
     */
    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    /**
     * Sets the value of the clientType property.
     * 
     * @param clientType an instance of {@link String }
     *     
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Sets the value of the clientVersion property.
     * 
     * @param clientVersion an instance of {@link String }
     *     
     */
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param domain an instance of {@link String }
     *     
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Sets the value of the gameTitle property.
     * 
     * @param gameTitle an instance of {@link String }
     *     
     */
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    /**
     * Sets the value of the hardSerial property.
     * 
     * @param hardSerial an instance of {@link String }
     *     
     */
    public void setHardSerial(String hardSerial) {
        this.hardSerial = hardSerial;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    /**
     * Sets the value of the maxStake property.
     * 
     * @param maxStake an instance of {@link Long }
     *     
     */
    public void setMaxStake(Long maxStake) {
        this.maxStake = maxStake;
    }

    /**
     * Sets the value of the maxWinnings property.
     * 
     * @param maxWinnings an instance of {@link Long }
     *     
     */
    public void setMaxWinnings(Long maxWinnings) {
        this.maxWinnings = maxWinnings;
    }

    /**
     * Sets the value of the minStake property.
     * 
     * @param minStake an instance of {@link Long }
     *     
     */
    public void setMinStake(Long minStake) {
        this.minStake = minStake;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param password an instance of {@link String }
     *     
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets the value of the play4 property.
     * 
     * @param play4 an instance of {@link String }
     *     
     */
    public void setPlay4(String play4) {
        this.play4 = play4;
    }

    /**
     * Sets the value of the softSerial property.
     * 
     * @param softSerial an instance of {@link String }
     *     
     */
    public void setSoftSerial(String softSerial) {
        this.softSerial = softSerial;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param type an instance of {@link String }
     *     
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param username an instance of {@link String }
     *     
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Sets the value of the vssession property.
     * 
     * @param vssession an instance of {@link String }
     *     
     */
    public void setVssession(String vssession) {
        this.vssession = vssession;
    }
    
    /**
     * The output includes the password field in plain text.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UMSAuthenticateRequest");
        b.append(" [buExclude=");
        b.append(this.buExclude);
        b.append(", clientPlatform=");
        b.append(this.clientPlatform);
        b.append(", clientType=");
        b.append(this.clientType);
        b.append(", clientVersion=");
        b.append(this.clientVersion);
        b.append(", domain=");
        b.append(this.domain);
        b.append(", gameTitle=");
        b.append(this.gameTitle);
        b.append(", hardSerial=");
        b.append(this.hardSerial);
        // Prints true or false, never null, because the field is primitive.
        b.append(", legacy=");
        b.append(this.legacy);
        b.append(", maxStake=");
        b.append(this.maxStake);
        b.append(", maxWinnings=");
        b.append(this.maxWinnings);
        b.append(", minStake=");
        b.append(this.minStake);
        b.append(", password=");
        b.append(this.password);
        b.append(", play4=");
        b.append(this.play4);
        b.append(", softSerial=");
        b.append(this.softSerial);
        b.append(", type=");
        b.append(this.type);
        b.append(", username=");
        b.append(this.username);
        b.append(", vssession=");
        b.append(this.vssession);
        b.append("]");
        return b.toString();
    }
    
}
