/*
 * Maps a Bet XML element that holds one wager's pick, type, stake and optional winlines as
 * attributes. CommonEEGPlaceBetsRequest carries one as its Bet child.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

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

/**
 * As in CommonAction, field access keeps the public fields and their accessors from being bound
 * twice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Bet")
public class CommonBet implements IData{
    
    /**
     * Optional: it is null when the attribute is absent and is then left out when marshalled.
     * Whitespace is collapsed on read, but no NCName type is declared, so single inner spaces
     * survive.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public String winlines;
    
    /**
     * Collapsed on read, and typed as NCName in any generated schema.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String pick;
    
    /**
     * A Double wrapper, so a missing stake reads as null rather than 0.0. Code that unboxes it
     * must check for null first.
     */
    @XmlAttribute(required = true)
    public Double stake;
    
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String type;
    
    public String getWinlines() {
        return winlines;
    }
    public void setWinlines(String winlines) {
        this.winlines = winlines;
    }
    public String getPick() {
        return pick;
    }
    public void setPick(String pick) {
        this.pick = pick;
    }
    public Double getStake() {
        return stake;
    }
    public void setStake(Double stake) {
        this.stake = stake;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    @GwtIncompatible
    @Override
    public String toString() {
        // Null fields print as "null". For example, a bet without winlines gives "CommonBet
        // [winlines=null, pick=...".
        return "CommonBet ["  +
                "winlines=" + winlines + ", pick=" + pick + ", stake="
                +  stake  + ", type=" + type + "]";
    }
}
