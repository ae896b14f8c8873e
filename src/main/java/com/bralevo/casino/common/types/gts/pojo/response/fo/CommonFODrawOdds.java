/*
 * JAXB-bound DrawOdds element that holds two repeated child elements, Prize and BetOdds, each
 * unmarshalled into a list in document order.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "DrawOdds")
public class CommonFODrawOdds implements IData {

    @XmlElement(name = "Prize", required = true)
    public List<CommonFOPrize> prize;
    @XmlElement(name = "BetOdds", required = true)
    public List<CommonFOBetOdds> betOdds;

    /**
     * Unlike getPrize, this returns null rather than an empty list when no BetOdds list was set or
     * unmarshalled.
     */
    public List<CommonFOBetOdds> getBetOdds() {
        return betOdds;
    }

    public List<CommonFOPrize> getPrize() {
        // Creates and stores an empty list on first use, so callers can add to the result
        // directly. The list is live, so changes show up when the object is marshalled.
        if (prize == null) {
            prize = new ArrayList<CommonFOPrize>();
        }
        return prize;
    }

    public void setBetOdds(List<CommonFOBetOdds> value) {
        this.betOdds = value;
    }

    public void setPrize(List<CommonFOPrize> value) {
        this.prize = value;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "DrawOdds [prize=" + prize + ", betOdds=" + betOdds + "]";
    }
    
}
