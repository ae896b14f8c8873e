/*
 * Maps the EEGLoadOddsResponse reply: a gameId attribute and one DrawOdds child holding the
 * prizes, bet odds and pay table set. Errorable supplies the shared status part. Reading
 * drawOdds.prize then yields the per-game prize list.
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
@XmlRootElement(name = "EEGLoadOddsResponse")
@XmlType(name = "", propOrder = { "drawOdds" })
public class CommonEEGLoadOddsResponse extends Errorable implements IInfo {

    // A single DrawOdds child, not a list; if the XML lacks it the field stays null, because
    // required is not checked without a schema.
    @XmlElement(name = "DrawOdds", required = true)
    public CommonDrawOdds drawOdds;

    // gameId is boxed, so a missing attribute yields null rather than 0.
    @XmlAttribute(required = true)
    public Long gameId;

    public CommonDrawOdds getDrawOdds() {
        return drawOdds;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setDrawOdds(CommonDrawOdds drawOdds) {
        this.drawOdds = drawOdds;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The nested DrawOdds toString prints the full prize list, so this text grows with the
        // number of prizes.
        return "EEGLoadOddsResponse [drawOdds=" + drawOdds + ", gameId=" + gameId + ", " + super.toString() + "]";
    }

}
