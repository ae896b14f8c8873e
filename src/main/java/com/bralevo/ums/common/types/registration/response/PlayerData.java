package com.bralevo.ums.common.types.registration.response;

import java.util.List;

/**
 * Flat record of a player as returned by a search. All values are nullable. Lists and strings are
 * stored and returned as given, with no copies and no checks.
 */
public class PlayerData {

    private String accountBusinessPhase;

    private String address;

    private String casinoName;

    private String cellphone;

    private String city;

    private String countryCode;

    private String email;

    private String firstName;

    /**
     * The frozen and suspended flags are strings, not booleans, so a missing value and any value
     * the source sends are both kept as they are.
     */
    private String frozen;

    /**
     * Boxed Boolean, so null means unknown rather than false.
     */
    private Boolean isCreditPlayer;

    private String lastName;

    /**
     * The lists are shared with the caller; a change made through a getter also changes this
     * object.
     */
    private List<LinkedPlayer> linkedPlayers;

    private String phone;

    private List<RelatedPlayer> relatedPlayers;

    private String suspended;

    /**
     * The long and short account numbers are kept apart; neither is derived from the other here.
     */
    private String telebetAccountNumber;

    private String telebetShortAccountNumber;

    private String title;

    private String username;

    private String zip;

    /**
     * Gets the accountBusinessPhase
     * 
     * @return accountBusinessPhase
     */
    public String getAccountBusinessPhase() {
        return accountBusinessPhase;
    }

    /**
     * Gets the address
     * 
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets the casinoName
     * 
     * @return casinoName
     */
    public String getCasinoName() {
        return casinoName;
    }

    /**
     * Gets the cellphone
     * 
     * @return cellphone
     */
    public String getCellphone() {
        return cellphone;
    }

    /**
     * Gets the city
     * 
     * @return city
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the countryCode
     * 
     * @return countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Gets the email
     * 
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets the firstName
     * 
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Gets the frozen
     * 
     * @return frozen
     */
    public String getFrozen() {
        return frozen;
    }

    /**
     * Gets the isCreditPlayer
     * 
     * @return isCreditPlayer
     */
    public Boolean getIsCreditPlayer() {
        return isCreditPlayer;
    }

    /**
     * Gets the lastName
     * 
     * @return lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Gets the linkedPlayers
     * 
     * @return linkedPlayers
     */
    public List<LinkedPlayer> getLinkedPlayers() {
        return linkedPlayers;
    }

    /**
     * Gets the phone
     * 
     * @return phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Gets the relatedPlayers
     * 
     * @return relatedPlayers
     */
    public List<RelatedPlayer> getRelatedPlayers() {
        return relatedPlayers;
    }

    /**
     * Gets the suspended
     * 
     * @return suspended
     */
    public String getSuspended() {
        return suspended;
    }

    /**
     * Gets the telebetAccountNumber
     * 
     * @return telebetAccountNumber
     */
    public String getTelebetAccountNumber() {
        return telebetAccountNumber;
    }

    /**
     * Gets the telebetShortAccountNumber
     * 
     * @return telebetShortAccountNumber
     */
    public String getTelebetShortAccountNumber() {
        return telebetShortAccountNumber;
    }

    /**
     * Gets the title
     * 
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the username
     * 
     * @return username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets the zip
     * 
     * @return zip
     */
    public String getZip() {
        return zip;
    }

    /**
     * Sets the accountBusinessPhase
     * 
     * @param accountBusinessPhase
     *            The accountBusinessPhase to set
     */
    public void setAccountBusinessPhase(String accountBusinessPhase) {
        this.accountBusinessPhase = accountBusinessPhase;
    }

    /**
     * Sets the address
     * 
     * @param address
     *            The address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets the casinoName
     * 
     * @param casinoName
     *            The casinoName to set
     */
    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    /**
     * Sets the cellphone
     * 
     * @param cellphone
     *            The cellphone to set
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Sets the city
     * 
     * @param city
     *            The city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets the countryCode
     * 
     * @param countryCode
     *            The countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Sets the email
     * 
     * @param email
     *            The email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets the firstName
     * 
     * @param firstName
     *            The firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Sets the frozen
     * 
     * @param frozen
     *            The frozen to set
     */
    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    /**
     * Sets the isCreditPlayer
     * 
     * @param isCreditPlayer
     *            The isCreditPlayer to set
     */
    public void setIsCreditPlayer(Boolean isCreditPlayer) {
        this.isCreditPlayer = isCreditPlayer;
    }

    /**
     * Sets the lastName
     * 
     * @param lastName
     *            The lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets the linkedPlayers
     * 
     * @param linkedPlayers
     *            The linkedPlayers to set
     */
    public void setLinkedPlayers(List<LinkedPlayer> linkedPlayers) {
        this.linkedPlayers = linkedPlayers;
    }

    /**
     * Sets the phone
     * 
     * @param phone
     *            The phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets the relatedPlayers
     * 
     * @param relatedPlayers
     *            The relatedPlayers to set
     */
    public void setRelatedPlayers(List<RelatedPlayer> relatedPlayers) {
        this.relatedPlayers = relatedPlayers;
    }

    /**
     * Sets the suspended
     * 
     * @param suspended
     *            The suspended to set
     */
    public void setSuspended(String suspended) {
        this.suspended = suspended;
    }

    /**
     * Sets the telebetAccountNumber
     * 
     * @param telebetAccountNumber
     *            The telebetAccountNumber to set
     */
    public void setTelebetAccountNumber(String telebetAccountNumber) {
        this.telebetAccountNumber = telebetAccountNumber;
    }

    /**
     * Sets the telebetShortAccountNumber
     * 
     * @param telebetShortAccountNumber
     *            The telebetShortAccountNumber to set
     */
    public void setTelebetShortAccountNumber(String telebetShortAccountNumber) {
        this.telebetShortAccountNumber = telebetShortAccountNumber;
    }

    /**
     * Sets the title
     * 
     * @param title
     *            The title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the username
     * 
     * @param username
     *            The username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Sets the zip
     * 
     * @param zip
     *            The zip to set
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Prints every field, including email, phone and address, in plain text; nothing is masked.
     * The order differs from the declarations.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PlayerData [casinoName=");
        builder.append(casinoName);
        builder.append(", username=");
        builder.append(username);
        builder.append(", telebetAccountNumber=");
        builder.append(telebetAccountNumber);
        builder.append(", telebetShortAccountNumber=");
        builder.append(telebetShortAccountNumber);
        builder.append(", firstName=");
        builder.append(firstName);
        builder.append(", lastName=");
        builder.append(lastName);
        builder.append(", zip=");
        builder.append(zip);
        builder.append(", address=");
        builder.append(address);
        builder.append(", city=");
        builder.append(city);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", email=");
        builder.append(email);
        builder.append(", title=");
        builder.append(title);
        builder.append(", frozen=");
        builder.append(frozen);
        builder.append(", suspended=");
        builder.append(suspended);
        builder.append(", isCreditPlayer=");
        builder.append(isCreditPlayer);
        builder.append(", linkedPlayers=");
        // The lists print through each element's toString, so this output grows with the number of
        // linked and related players.
        builder.append(linkedPlayers);
        builder.append(", relatedPlayers=");
        builder.append(relatedPlayers);
        builder.append(", phone=");
        builder.append(phone);
        builder.append(", cellphone=");
        builder.append(cellphone);
        builder.append(", accountBusinessPhase=");
        builder.append(accountBusinessPhase);
        builder.append("]");
        return builder.toString();
    }
}
