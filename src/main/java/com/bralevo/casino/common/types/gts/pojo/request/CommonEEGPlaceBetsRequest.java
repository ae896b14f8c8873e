/*
 * Maps an EEGPlaceBetsRequest root element that names a game by its gameId and gameTitle
 * attributes. It holds one nested Bet element, bound to CommonBet, which carries the wager's pick,
 * type, stake and winlines.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Bet is the only child element, so it alone is listed in propOrder. Any new element field must be
 * added here, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bet"
})
@XmlRootElement(name = "EEGPlaceBetsRequest")
public class CommonEEGPlaceBetsRequest implements IInfo {
    
    // The element name Bet matches CommonBet's root name. A request read without that element
    // leaves this field null.
    @XmlElement(name = "Bet", required = true)
    public CommonBet bet;
    
    // A Long wrapper, so an absent attribute reads as null.
    @XmlAttribute(required = true)
    public Long gameId;
    
    // Whitespace is collapsed on read, so " x  y" becomes "x y".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    public CommonBet getBet() {
        return bet;
    }
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
    }
    public void setBet(CommonBet bet) {
        this.bet = bet;
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
}
