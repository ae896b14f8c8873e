/*
 * Maps one XML Bet element whose six values are all attributes. Because the access type is FIELD,
 * JAXB binds the public fields directly, and the getters and setters are a plain Java view over
 * those same fields. Every field is a boxed type, so an absent attribute leaves null, and unboxing
 * that value throws a NullPointerException.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Bet")
public class CommonBetData implements IData {

    /**
     * payout is the only attribute not marked required, so it is the one callers should most
     * expect to find null.
     */
    @XmlAttribute
    public Double payout;

    /**
     * required=true goes into the generated schema, but JAXB enforces it only when a schema is set
     * on the unmarshaller.
     */
    @XmlAttribute(required = true)
    public String pick;

    @XmlAttribute(required = true)
    public Long seq;

    @XmlAttribute(required = true)
    public Double stake;

    @XmlAttribute(required = true)
    public String type;

    /**
     * won is kept as text rather than a boolean, so whatever value the XML carries is passed on
     * unchanged.
     */
    @XmlAttribute(required = true)
    public String won;

    public Double getPayout() {
        return payout;
    }

    public String getPick() {
        return pick;
    }

    public Long getSeq() {
        return seq;
    }

    public Double getStake() {
        return stake;
    }

    public String getType() {
        return type;
    }

    public String getWon() {
        return won;
    }

    public void setPayout(Double payout) {
        this.payout = payout;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public void setStake(Double stake) {
        this.stake = stake;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWon(String won) {
        this.won = won;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The label reads Bet, matching the XML element name rather than the class name.
        return "Bet [payout=" + payout + ", pick=" + pick + ", seq=" + seq + ", stake=" + stake + ", type=" + type + ", won="
                + won + "]";
    }

}
