/*
 * Maps the EEGSaveStateResponse reply, which adds only an optional gameId attribute to the status
 * that Errorable binds.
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
@XmlRootElement(name = "EEGSaveStateResponse")
@XmlType(name = "")
public class CommonEEGSaveStateResponse extends Errorable implements IInfo {

    /**
     * Not marked required, so a reply without a gameId leaves this null and unboxing it would
     * throw.
     */
    @XmlAttribute
    public Long gameId;

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints the gameId, then the Errorable text.
        return "EEGSaveStateResponse [" + "gameId=" + gameId + ", " + super.toString() + "]";
    }
}
