/*
 * Holds the criteria for a player search. These cover identity fields such as username, first and
 * last name and two telebet account numbers, and contact fields such as email, telephone, address,
 * city, zip and country code. Casino name, token code and a credit-player flag complete the set.
 * Every field is nullable with a plain getter and setter, and nothing here requires that any field
 * be set or says how fields combine. toString prints all fourteen fields and masks only the token
 * code, so email, telephone, names, address and zip appear in full.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.core.common.types.api.SecurityUtils;

public class SearchCriteria {

    /**
     * A single free-text string, unlike the separate parts held by AddressDetailsData.
     */
    private String address;
    private String casinoName;
    private String city;
    private String countryCode;
    private String email;
    private String firstName;
    /**
     * A Boolean wrapper, so null means not set and differs from false. Reading it into a boolean
     * primitive throws NullPointerException when it is null.
     */
    private Boolean isCreditPlayer;
    private String lastName;
    /**
     * Both telebet numbers are strings, so any leading zeros or separators are kept as given.
     */
    private String telebetAccountNumber;
    private String telebetShortAccountNumber;
    private String telephone;
    private String tokenCode;
    private String username;
    /**
     * Unlike in ContactAddressData, this zip is appended without masking in toString.
     */
    private String zip;

    public String getAddress() {
        return address;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    /**
     * @return player's first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return <code>true</code> if only credit players are requested, <code>false</code> otherwise
     */
    public Boolean getIsCreditPlayer() {
        return isCreditPlayer;
    }

    /**
     * @return player's last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return the telebet account number of the player
     */
    public String getTelebetAccountNumber() {
        return telebetAccountNumber;
    }

    /**
     * @return the short telebet account number of the player
     */
    public String getTelebetShortAccountNumber() {
        return telebetShortAccountNumber;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    /**
     * @return name used for login
     */
    public String getUsername() {
        return username;
    }

    /**
     * @return player's zip code
     */
    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsCreditPlayer(Boolean isCreditPlayer) {
        this.isCreditPlayer = isCreditPlayer;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTelebetAccountNumber(String telebetAccountNumber) {
        this.telebetAccountNumber = telebetAccountNumber;
    }

    public void setTelebetShortAccountNumber(String telebetShortAccountNumber) {
        this.telebetShortAccountNumber = telebetShortAccountNumber;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Fields are declared alphabetically, but the output order differs: casinoName, the two
        // telebet numbers, username and the names come first, and the masked tokenCode is last.
        StringBuilder builder = new StringBuilder("SearchCriteria [casinoName=");
        builder.append(casinoName);
        builder.append(", telebetAccountNumber=");
        builder.append(telebetAccountNumber);
        builder.append(", telebetShortAccountNumber=");
        builder.append(telebetShortAccountNumber);
        builder.append(", username=");
        builder.append(username);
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
        builder.append(", isCreditPlayer=");
        builder.append(isCreditPlayer);
        builder.append(", telephone=");
        builder.append(telephone);
        builder.append(", tokenCode=");
        // the token code is masked in the output
        builder.append(SecurityUtils.getMaskedValue(tokenCode));
        builder.append("]");
        return builder.toString();
    }
}
