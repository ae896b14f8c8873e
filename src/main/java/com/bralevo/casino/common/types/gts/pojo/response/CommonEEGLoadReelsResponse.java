/*
 * Maps the EEGLoadReelsResponse reply: a required gameId attribute and one Reels child element,
 * plus the status that Errorable binds. propOrder lists only reels, because gameId is an attribute
 * and is not ordered.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGLoadReelsResponse")
@XmlType(name = "", propOrder = { "reels" })
public class CommonEEGLoadReelsResponse extends Errorable implements IInfo {

    // gameId is a boxed Long, so callers that unbox it must first check for null when the
    // attribute may be missing.
    @XmlAttribute(required = true)
    public Long gameId;

    // The single Reels child is bound as a CommonReels object; without schema validation, an
    // absent element leaves null.
    @XmlElement(name = "Reels", required = true)
    public CommonReels reels;

    public Long getGameId() {
        return gameId;
    }

    public CommonReels getReels() {
        return reels;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public void setReels(CommonReels reels) {
        this.reels = reels;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The reels content, gameId and Errorable text appear in that order.
        return "EEGLoadReelsResponse [reels=" + reels + ", gameId=" + gameId + ", " + super.toString() + "]";
    }

}
