/*
 * JAXB-bound Game element that groups a PlayerConfig child, a SavedState child and a gameId
 * attribute. The saved-state type is reused from the request package, so both sides bind the same
 * class. The accessors only read and write the public fields.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Game")
public class CommonFOGame implements IData {

    /**
     * Null when the PlayerConfig child element is absent; nothing here creates a default.
     */
    @XmlElement(name = "PlayerConfig")
    public CommonFOPlayerConfig playerConfig;
    /**
     * Also null when SavedState is missing, so callers check before reading it.
     */
    @XmlElement(name = "SavedState")
    public CommonSavedState savedState;
    /**
     * Optional attribute, so gameId stays null if the XML omits it.
     */
    @XmlAttribute
    public Long gameId;

    public Long getGameId() {
        return gameId;
    }

    public CommonFOPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public CommonSavedState getSavedState() {
        return savedState;
    }

    public void setGameId(Long value) {
        this.gameId = value;
    }

    public void setPlayerConfig(CommonFOPlayerConfig value) {
        this.playerConfig = value;
    }

    public void setSavedState(CommonSavedState value) {
        this.savedState = value;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "Game [gameId=" + gameId + ", playerConfig=" + playerConfig + ", savedState=" + savedState + "]";
    }
    
}
