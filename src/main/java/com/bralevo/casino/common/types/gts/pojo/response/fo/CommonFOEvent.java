/*
 * JAXB-bound Event element with four optional attributes, id, seq, type and symbol, each null when
 * absent from the XML. The accessors only read and write the public fields.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Event")
public class CommonFOEvent implements IData {

    /**
     * Boxed Integer. Unboxing a missing id or seq throws NullPointerException, and two values are
     * compared with equals, not ==.
     */
    @XmlAttribute
    public Integer id;
    @XmlAttribute
    public Integer seq;
    @XmlAttribute
    public String type;
    @XmlAttribute
    public String symbol;

    public Integer getId() {
        return id;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public void setSeq(Integer value) {
        this.seq = value;
    }

    public void setSymbol(String value) {
        this.symbol = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Labels the output Event, matching the XML element name.
        return "Event [id=" + id + ", seq=" + seq + ", type=" + type + ", symbol=" + symbol + "]";
    }
    
}
