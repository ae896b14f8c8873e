/*
 * Maps the DrawOdds element: a list of Prize children, one BetOdds child and a payTableSet
 * attribute. propOrder makes every Prize element be written before BetOdds, whatever order the
 * fields are declared in. CommonEEGLoadOddsResponse carries one of these as its DrawOdds child.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "DrawOdds")
@XmlType(name = "", propOrder = { "prize", "betOdds" })
public class CommonDrawOdds implements IData {

    // Although declared first, this child is written after the prizes because of propOrder.
    @XmlElement(name = "BetOdds", required = true)
    public CommonBetOdds betOdds;

    @XmlAttribute(required = true)
    public Long payTableSet;

    @XmlElement(name = "Prize", required = true)
    public List<CommonPrize> prize;

    public CommonBetOdds getBetOdds() {
        return betOdds;
    }

    public Long getPayTableSet() {
        return payTableSet;
    }

    // Creates the list on first read, so callers get an empty list instead of null and can add
    // prizes straight to it. The returned list is the live field, not a copy, though a direct read
    // of the public field can still see null.
    public List<CommonPrize> getPrize() {
        if (prize == null) {
            prize = new ArrayList<CommonPrize>();
        }
        return prize;
    }

    public void setBetOdds(CommonBetOdds betOdds) {
        this.betOdds = betOdds;
    }

    public void setPayTableSet(Long payTableSet) {
        this.payTableSet = payTableSet;
    }

    // Stores the caller's list itself, so changes the caller makes later show up here. After a
    // null is set, getPrize replaces it with a new empty list.
    public void setPrize(List<CommonPrize> prize) {
        this.prize = prize;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "DrawOdds [prize=" + prize + ", betOdds=" + betOdds + ", payTableSet=" + payTableSet + "]";
    }

}
