/*
 * Maps an EEGLoadResultsRequest root element. It names a game by the required gameId and gameTitle
 * attributes, and may narrow the request with the optional drawId and index attributes. toString
 * shows all four values.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGLoadResultsRequest")
public class CommonEEGLoadResultsRequest implements IInfo {
    
    @XmlAttribute(required = true)
    public Long gameId;
    
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    /**
     * Optional, and required=false matches the default. The field is null when the attribute is
     * absent and is then omitted on marshalling.
     */
    @XmlAttribute(required = false)
    public Long drawId;
    
    /**
     * Also optional: an Integer wrapper that stays null when no index attribute is given.
     */
    @XmlAttribute
    public Integer index;

    public Long getDrawId() {
        return drawId;
    }
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
    }
    public Integer getIndex() {
        return index;
    }
    public void setDrawId(Long drawId) {
        this.drawId = drawId;
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
    public void setIndex(Integer index) {
        this.index = index;
    }

    @GwtIncompatible
    @Override
    public String toString() {
      // Unset values print as "null". For example, gameId 7 with gameTitle demo gives
      // "CommonEEGLoadResultsRequest [gameId=7, gameTitle=demo, drawId=null, index=null]".
      return "CommonEEGLoadResultsRequest [" +
              "gameId=" + gameId + ", gameTitle=" + gameTitle
              + ", drawId=" + drawId + ", index=" + index + "]";
    }
}
