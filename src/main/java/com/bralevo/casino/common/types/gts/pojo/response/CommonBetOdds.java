/*
 * Maps the BetOdds element, which holds a single required type attribute; CommonDrawOdds carries
 * one instance of it as a child element.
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
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "BetOdds")
@XmlType(name = "")
public class CommonBetOdds implements IData {

    /**
     * CollapsedStringAdapter trims and collapses whitespace when reading, so "  Win   Lose "
     * arrives as "Win Lose". NCName declares the schema type as an XML name, which has no colons
     * or spaces.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "BetOdds [type=" + type + "]";
    }

}
