/*
 * Maps the EEGLoadWinLinesResponse reply: a gameId attribute and one WinLines child, plus
 * Errorable's status. propOrder contains only winLines, because attributes do not take part in
 * element ordering.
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
@XmlRootElement(name = "EEGLoadWinLinesResponse")
@XmlType(name = "", propOrder = { "winLines" })
public class CommonEEGLoadWinLinesResponse extends Errorable implements IInfo {

    // gameId is boxed, so a missing attribute gives null instead of zero, and unboxing it would
    // throw.
    @XmlAttribute(required = true)
    public Long gameId;

    // One WinLines child bound as a CommonWinLines object; required is recorded in the schema but
    // not checked by plain unmarshalling.
    @XmlElement(name = "WinLines", required = true)
    public CommonWinLines winLines;

    public Long getGameId() {
        return gameId;
    }

    public CommonWinLines getWinLines() {
        return winLines;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public void setWinLines(CommonWinLines winLines) {
        this.winLines = winLines;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Lists the win lines before gameId and ends with the Errorable text.
        return "EEGLoadWinLinesResponse [winLines=" + winLines + ", gameId=" + gameId + ", " + super.toString() + "]";
    }

}
