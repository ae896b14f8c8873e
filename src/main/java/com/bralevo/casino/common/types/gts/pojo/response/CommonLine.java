/*
 * Maps an XML element named Line onto two public fields that JAXB binds directly under FIELD
 * access; the accessors expose the same fields to other code and toString renders both.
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
@XmlRootElement(name = "Line")
public class CommonLine implements IData {

    @XmlAttribute(required = true)
    public Long num;

    /**
     * Kept as raw text of type anySimpleType; no splitting or parsing of the value happens here.
     */
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String offsets;

    public Long getNum() {
        return num;
    }

    public String getOffsets() {
        return offsets;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public void setOffsets(String offsets) {
        this.offsets = offsets;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Null fields print as null, so num 3 with no offsets gives Line [num=3, offsets=null].
        return new StringBuilder().append("Line [num=").append(num)
                .append(", offsets=").append(offsets).append("]").toString();
    }

}
