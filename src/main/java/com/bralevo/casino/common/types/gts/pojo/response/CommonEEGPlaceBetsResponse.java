/*
 * Maps the EEGPlaceBetsResponse reply: the gameId the bets belong to and the balance after placing
 * them, both as attributes, alongside what Errorable binds.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGPlaceBetsResponse")
public class CommonEEGPlaceBetsResponse extends Errorable implements IInfo {

    @XmlAttribute(required = true)
    public Long gameId;

    /**
     * newBalance is a boxed Double, so it is null when absent and must be checked before unboxing.
     */
    @XmlAttribute(required = true)
    public Double newBalance;

    public Long getGameId() {
        return gameId;
    }

    public Double getNewBalance() {
        return newBalance;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public void setNewBalance(Double newBalance) {
        this.newBalance = newBalance;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The text holds only gameId and newBalance, with the class name as its label; the
        // Errorable part is not included.
        return "CommonEEGPlaceBetsResponse [gameId=" + gameId + ", newBalance=" + newBalance + "]";
    }

}
