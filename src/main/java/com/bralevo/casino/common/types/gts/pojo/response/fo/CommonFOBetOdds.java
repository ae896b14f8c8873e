/*
 * JAXB-bound BetOdds element that holds one required type attribute.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "BetOdds")
public class CommonFOBetOdds implements IData {

    /**
     * CollapsedStringAdapter trims leading and trailing whitespace and folds inner runs of
     * whitespace into one space on unmarshalling, so "  a   b " arrives as "a b". The NCName
     * schema type only shapes the generated schema.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "BetOdds [type=" + type + "]";
    }
    
}
