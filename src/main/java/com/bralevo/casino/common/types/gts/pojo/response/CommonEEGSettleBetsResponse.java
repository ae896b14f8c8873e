/*
 * Maps the EEGSettleBetsResponse reply: the settled gameId and the balance after settlement, both
 * as required attributes, together with Errorable's status.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGSettleBetsResponse")
@XmlType(name = "")
public class CommonEEGSettleBetsResponse extends Errorable implements IInfo {

    @XmlAttribute(required = true)
    public Long gameId;

    /**
     * newBalance is boxed; required only affects the schema, so without validation a missing
     * attribute still arrives as null.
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
        // Prints gameId, newBalance and then the Errorable text, so a failed settlement shows its
        // status next to any balance.
        return "EEGSettleBetsResponse [gameId=" + gameId + ", newBalance=" + newBalance + ", " + super.toString() + "]";
    }
}
