/*
 * Holds an account id and a foItems string and maps them to and from the attributes of a
 * BOSetTestCaseRequest XML root element through JAXB.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the private fields directly, so the accessors take no part in the XML
 * mapping. Neither attribute is marked required, so a field read from XML is null when its
 * attribute is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BOSetTestCaseRequest")
public class BOSetTestCaseRequest {

    @XmlAttribute
    private String accountId;

    @XmlAttribute
    private String foItems;

    public String getAccountId() { return accountId; }
    public String getFoItems() { return foItems; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public void setFoItems(String foItems) { this.foItems = foItems; }

    @Override
    public String toString() {
        return "BOSetTestCaseRequest [accountId=" + accountId + ", foItems="
                + foItems + "]";
    }

}
