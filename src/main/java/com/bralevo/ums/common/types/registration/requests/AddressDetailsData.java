/*
 * Holds the parts of a street address as ten optional strings, each with a plain getter and setter
 * and no validation, so any of them may be null or empty. ContactAddressData nests it and includes
 * this class's toString in its own. This toString lists every field in a fixed order that differs
 * from the declaration order, and passes the suburb through SecurityUtils.getMaskedValue.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.core.common.types.api.SecurityUtils;

public class AddressDetailsData {

    /**
     * Every part, numbers included, is a String, so values such as buildingNumber or unitNumber
     * keep letters and leading zeros exactly as set.
     */
    private String buildingName;
    private String buildingNumber;
    private String propertyName;
    private String propertyNumber;
    private String streetName;
    private String streetNumber;
    private String streetType;
    private String subbuilding;
    private String suburb;
    private String unitNumber;

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getSubbuilding() {
        return subbuilding;
    }

    /**
     * @return suburb of player's residence
     */
    public String getSuburb() {
        return suburb;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNumber(String propertyNumber) {
        this.propertyNumber = propertyNumber;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setSubbuilding(String subbuilding) {
        this.subbuilding = subbuilding;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    @Override
    public String toString() {
        // Output order is buildingName, buildingNumber, subbuilding, streetName, streetNumber,
        // streetType, propertyName, propertyNumber, unitNumber, then suburb. A null field is
        // appended as the text null, because StringBuilder.append(String) writes "null" instead of
        // throwing.
        StringBuilder builder = new StringBuilder("AddressDetailsData [buildingName=");
        builder.append(buildingName);
        builder.append(", buildingNumber=");
        builder.append(buildingNumber);
        builder.append(", subbuilding=");
        builder.append(subbuilding);
        builder.append(", streetName=");
        builder.append(streetName);
        builder.append(", streetNumber=");
        builder.append(streetNumber);
        builder.append(", streetType=");
        builder.append(streetType);
        builder.append(", propertyName=");
        builder.append(propertyName);
        builder.append(", propertyNumber=");
        builder.append(propertyNumber);
        builder.append(", unitNumber=");
        builder.append(unitNumber);
        // The suburb is appended last, after the label, so a reader of the output finds the masked
        // value just before the closing bracket.
        builder.append(", suburb=");
        // only the suburb is masked in the output
        builder.append(SecurityUtils.getMaskedValue(suburb));
        builder.append("]");
        return builder.toString();
    }

}
