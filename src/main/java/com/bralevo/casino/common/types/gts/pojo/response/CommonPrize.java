package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds both public fields as attributes of a Prize element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Prize")
public class CommonPrize implements IData {

    /**
     * Marked required, yet a plain unmarshal without schema validation can leave it null, and
     * unboxing a null here would throw.
     */
    @XmlAttribute(required = true)
    public Double odds;

    /**
     * The type is held as free text; no set of allowed values is enforced in this class.
     */
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String type;

    
    public Double getOdds() {
		return odds;
	}

	/**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the odds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setOdds(Double value) {
        this.odds = value;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }
    
    @Override
    @GwtIncompatible
    public String toString() {
        // Prints "null" for any attribute left unset.
        return new StringBuilder().append("Prize [odds=").append(odds)
        		.append(", type=").append(type).append("]").toString();
    }

}
