/*
 * JAXB-bound FreeGames configuration element with three optional Long attributes, minScatter,
 * spins and prizeMult. The explicit attribute names match the field names, and each field stays
 * null when its attribute is missing.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FreeGames")
public class CommonFOFreeGames implements IData {

    /**
     * Boxed Long. Code that does arithmetic with minScatter, spins or prizeMult must check for
     * null first, since unboxing null throws NullPointerException.
     */
    @XmlAttribute(name = "minScatter")
    public Long minScatter;
    @XmlAttribute(name = "spins")
    public Long spins;
    @XmlAttribute(name = "prizeMult")
    public Long prizeMult;
    
    public Long getMinScatter() {
        return minScatter;
    }

    public Long getPrizeMult() {
        return prizeMult;
    }

    public Long getSpins() {
        return spins;
    }

    public void setMinScatter(Long minScatter) {
        this.minScatter = minScatter;
    }

    public void setPrizeMult(Long prizeMult) {
        this.prizeMult = prizeMult;
    }

    public void setSpins(Long spins) {
        this.spins = spins;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints the fields in declaration order under the element name FreeGames.
        return "FreeGames [minScatter=" + minScatter + ", spins=" + spins + ", prizeMult=" + prizeMult + "]";
    }
    
}
