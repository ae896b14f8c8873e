/*
 * Combines city, country code and zip with a nested AddressDetailsData holding the street-level
 * parts. toString hands the nested object to its own toString, so the suburb is masked there and
 * the zip is masked here, while city and country code appear as given.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.core.common.types.api.SecurityUtils;

public class ContactAddressData {

    /**
     * Held by reference: changes made later to the object passed to setAddressDetails show through
     * this one.
     */
    private AddressDetailsData addressDetails;

    private String city;

    private String countryCode;

    private String zip;

    public AddressDetailsData getAddressDetails() {
        return addressDetails;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getZip() {
        return zip;
    }

    public void setAddressDetails(AddressDetailsData addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContactAddressData [addressDetails=");
        // append(Object) goes through String.valueOf, so a null addressDetails prints as null
        // instead of throwing.
        builder.append(addressDetails);
        builder.append(", city=");
        builder.append(city);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", zip=");
        // only the zip code is masked in the output
        builder.append(SecurityUtils.getMaskedValue(zip));
        builder.append("]");
        return builder.toString();
    }
}
