/*
 * Carries the odds for one draw as an XML document rooted at FOLoadOddsResponse. drawId and gameId
 * become attributes, the odds become a single DrawOdds child, and each entry of eventSets becomes
 * a repeated EventSet child. With FIELD access, JAXB reads and writes the public fields directly,
 * so the getters and setters serve only Java callers. The attribute annotations give no name, so
 * renaming drawId or gameId renames the XML attribute.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOLoadOddsResponse")
public class CommonPojoFOLoadOddsResponse extends Errorable implements IInfo {
    @XmlAttribute
    public Integer drawId;

    @XmlAttribute
    public Long gameId;

    @XmlElement(name = "DrawOdds")
    public CommonFODrawOdds drawOdds;

    /**
     * Each EventSet element in the document becomes one entry here, in document order, with no
     * wrapper element around the list.
     */
    @XmlElement(name = "EventSet")
    public List<CommonFOEventSet> eventSets;

    public CommonPojoFOLoadOddsResponse() {
    }

    public Integer getDrawId() {
        return drawId;
    }

    
    public CommonFODrawOdds getDrawOdds() {
        return drawOdds;
    }

    
    public List<CommonFOEventSet> getEventSets() {
        return eventSets;
    }

    
    public Long getGameId() {
        return gameId;
    }

    
    public void setDrawId(Integer drawId) {
        this.drawId = drawId;
    }

    
    public void setDrawOdds(CommonFODrawOdds drawOdds) {
        this.drawOdds = drawOdds;
    }

    
    public void setEventSets(List<CommonFOEventSet> eventSets) {
        this.eventSets = eventSets;
    }

    
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Null fields print as null, and the nested odds and event sets rely on their own
        // toString.
        return "FOLoadOddsResponse [drawId=" + drawId + ", gameId=" + gameId + ", drawOdds=" + drawOdds //$NON-NLS-1$ //$NON-NLS-2$
                + ", eventSets=" + eventSets + "]"; //$NON-NLS-1$ //$NON-NLS-2$
    }
}
