/*
 * Binds one Scatter XML element whose five required attributes give a length, an offsets string, a
 * payout, a prize token and a spin count. JAXB fills the public fields directly, the accessors
 * only pass values through, and toString prints all five for logs.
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

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "Scatter")
@XmlType(name = "")
public class CommonScatter implements IData {

    @XmlAttribute(name = "length", required = true)
    public Long length;
    /**
     * offsets is kept as one raw string, typed anySimpleType in the schema; nothing here splits or
     * parses it.
     */
    @XmlAttribute(name = "offsets", required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String offsets;
    /**
     * payout is a Double, so fractional amounts are kept but are subject to binary floating-point
     * rounding.
     */
    @XmlAttribute(name = "payout", required = true)
    public Double payout;
    /**
     * The collapsing adapter trims leading and trailing whitespace and folds inner runs of
     * whitespace to a single space when reading, so "  FREE " arrives as "FREE". NMTOKEN only
     * shapes the generated schema.
     */
    @XmlAttribute(name = "prize", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    public String prize;
    @XmlAttribute(name = "spins", required = true)
    public Long spins;

    public Long getLength() { return length; }

    public String getOffsets() { return offsets; }

    public Double getPayout() { return payout; }

    public String getPrize() { return prize; }

    public Long getSpins() { return spins; }

    public void setLength(Long length) { this.length = length; }

    public void setOffsets(String offsets) { this.offsets = offsets; }

    public void setPayout(Double payout) { this.payout = payout; }

    public void setPrize(String prize) { this.prize = prize; }

    public void setSpins(Long spins) { this.spins = spins; }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints null for any attribute that was absent, e.g. Scatter [length=3, offsets=...,
        // payout=null, prize=..., spins=10].
        StringBuilder builder = new StringBuilder();
        builder.append("Scatter [length=");
        builder.append(length);
        builder.append(", offsets=");
        builder.append(offsets);
        builder.append(", payout=");
        builder.append(payout);
        builder.append(", prize=");
        builder.append(prize);
        builder.append(", spins=");
        builder.append(spins);
        builder.append("]");
        return builder.toString();
    }
}
