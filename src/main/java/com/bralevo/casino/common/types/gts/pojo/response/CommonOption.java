/*
 * Maps an XML element named Option with two required numeric attributes, incPeriod and incStake,
 * onto public Double fields bound directly by JAXB; the accessors expose the same fields and
 * toString renders them.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Option")
public class CommonOption implements IData {

    /**
     * Boxed so a missing attribute leaves null, not 0.0, when input skips schema validation.
     */
    @XmlAttribute(required = true)
    public Double incPeriod;

    @XmlAttribute(required = true)
    public Double incStake;

    
    public Double getIncPeriod() {
        return incPeriod;
    }
    
    public Double getIncStake() {
        return incStake;
    }

    public void setIncPeriod(Double incPeriod) {
        this.incPeriod = incPeriod;
    }
    
    public void setIncStake(Double incStake) {
        this.incStake = incStake;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // A value of 0.5 prints as 0.5 and a missing one as null.
        return new StringBuilder().append("Option [incPeriod=").append(incPeriod)
        		.append(", incStake=").append(incStake).append("]").toString();
    }

}
