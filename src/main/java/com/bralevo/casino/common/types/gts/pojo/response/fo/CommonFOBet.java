/*
 * JAXB-bound Bet element whose seven values are all optional XML attributes held in boxed types,
 * so each one is null when its attribute is absent. Field access binds the public fields directly,
 * the getters and setters only read and write them, and toString prints every field.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Bet")
public class CommonFOBet implements IData {

    /**
     * Boxed Double. Arithmetic on payout, stake or toPayout must check for null first, because
     * unboxing a missing value throws.
     */
    @XmlAttribute
    public Double payout;
    @XmlAttribute
    public String pick;
    @XmlAttribute
    public Integer seq;
    @XmlAttribute
    public Double stake;
    @XmlAttribute
    public String type;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the attribute is missing.
     * Unboxing a null here throws NullPointerException.
     */
    @XmlAttribute
    public Boolean won;
    @XmlAttribute
    public Double toPayout;


    public Double getPayout() {
        return payout;
    }

    public String getPick() {
        return pick;
    }

    public Integer getSeq() {
        return seq;
    }

    public Double getStake() {
        return stake;
    }

    public Double getToPayout() {
        return toPayout;
    }

    public String getType() {
        return type;
    }

    public Boolean getWon() {
        return won;
    }

    public void setPayout(Double value) {
        this.payout = value;
    }

    public void setPick(String value) {
        this.pick = value;
    }

    public void setSeq(Integer value) {
        this.seq = value;
    }

    public void setStake(Double value) {
        this.stake = value;
    }

    public void setToPayout(Double toPayout) {
        this.toPayout = toPayout;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setWon(Boolean won) {
        this.won = won;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Labels the output Bet, the XML element name, rather than the class name.
        return "Bet [payout=" + payout + ", pick=" + pick + ", seq=" + seq + ", stake=" + stake + ", type=" + type + ", won=" + won+ ", toPayout=" + toPayout + "]";
    }


}
