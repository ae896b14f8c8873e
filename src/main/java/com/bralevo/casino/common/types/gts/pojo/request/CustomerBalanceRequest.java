/*
 * Maps an empty CustomerBalanceRequest XML element that has no fields or attributes, so only its
 * presence in a composite request carries meaning.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CustomerBalanceRequest")
@XmlType(name = "")
public class CustomerBalanceRequest {

    /**
     * Returns fixed text, "CustomerBalanceRequest []", because there is no state to show.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CustomerBalanceRequest");
        b.append(" []");
        return b.toString();
    }

}
