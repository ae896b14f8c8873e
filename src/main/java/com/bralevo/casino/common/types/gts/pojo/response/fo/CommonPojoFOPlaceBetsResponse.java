/*
 * Answers a bet placement with three attributes, drawId, gameId and newBalance, on an
 * FOPlaceBetsResponse root, bound directly from the public fields.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOPlaceBetsResponse")
public class CommonPojoFOPlaceBetsResponse extends Errorable implements IInfo {
    @XmlAttribute
    public Integer drawId;

    /**
     * gameId is typed String here, while the other responses in this package hold it as Long, so
     * code moving the value between them has to convert it.
     */
    @XmlAttribute
    public String gameId;

    /**
     * This is a Double rather than a primitive, so a missing balance stays null instead of reading
     * as 0.0.
     */
    @XmlAttribute
    public Double newBalance;

    public CommonPojoFOPlaceBetsResponse() {
    }

    public Integer getDrawId() {
        return drawId;
    }

    
    public String getGameId() {
        return gameId;
    }

    
    public Double getNewBalance() {
        return newBalance;
    }

    
    public void setDrawId(Integer drawId) {
        this.drawId = drawId;
    }

    
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    
    public void setNewBalance(Double newBalance) {
        this.newBalance = newBalance;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "FOPlaceBetsResponse [drawId=" + drawId + ", gameId=" + gameId + ", newBalance=" + newBalance + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
}
