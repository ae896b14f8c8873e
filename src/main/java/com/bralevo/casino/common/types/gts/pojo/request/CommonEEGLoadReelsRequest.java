/*
 * Maps an EEGLoadReelsRequest root element that names a game by gameId and gameTitle and one draw
 * within it by drawId. All three are required attributes.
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
@XmlRootElement(name = "EEGLoadReelsRequest")
public class CommonEEGLoadReelsRequest implements IInfo {
    
    /**
     * This and gameId are Long wrappers, so a missing attribute reads as null. Unboxing either
     * value needs a null check.
     */
    @XmlAttribute(required = true)
    public Long drawId;
    
    @XmlAttribute(required = true)
    public Long gameId;
    
    /**
     * Whitespace is collapsed on read, so "  slot  one " becomes "slot one", and the attribute is
     * typed as NCName in any generated schema.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    public Long getDrawId() {
        return drawId;
    }
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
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
}
