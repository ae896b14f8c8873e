/*
 * Maps an XML element named ReplayInfo with a single required foItems attribute onto a public
 * field that JAXB binds directly; the getter and setter expose it and toString renders it.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ReplayInfo")
public class CommonReplayInfo implements IData {

    /**
     * Declared as anySimpleType and held as unparsed text; an absent attribute leaves it null
     * unless the input is schema-validated.
     */
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String foItems;

    public String getFoItems() {
        return foItems;
    }

    public void setFoItems(String foItems) {
        this.foItems = foItems;
    }

	@Override
	@GwtIncompatible
    public String toString() {
        return new StringBuilder().append("ReplayInfo [foItems=")
        		.append(foItems).append("]").toString();
    }
}
