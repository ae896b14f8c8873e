/*
 * Maps an EEGSettleBetsRequest root element that identifies a game by its numeric gameId and its
 * gameTitle, both as required attributes.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "EEGSettleBetsRequest")
public class CommonEEGSettleBetsRequest implements IInfo {
    
    /**
     * A Long wrapper, so an absent attribute reads as null. The required flag marks the attribute
     * as required in any generated schema.
     */
    @XmlAttribute(required = true)
    public Long gameId;
    
    /**
     * Whitespace is collapsed on read, so "  slot  one " becomes "slot one".
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
}
