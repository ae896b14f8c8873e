/*
 * Maps an EEGSaveStateRequest root element that names a game by its gameId and gameTitle
 * attributes. It carries a list of SavedState child elements bound to CommonSavedState, plus an
 * optional ver attribute.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * savedStates is the only element property, so it alone appears in propOrder. A new element field
 * must be added here, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "savedStates"
})
@XmlRootElement(name = "EEGSaveStateRequest")
public class CommonEEGSaveStateRequest implements IInfo {
    
    @XmlAttribute(required = true)
    public Long gameId;
    
    // Whitespace is collapsed on read, so " x  y" becomes "x y".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    // Each list entry is written as its own SavedState element directly under the root, with no
    // wrapper element. The getter returns the stored list itself and the setter keeps the caller's
    // list, so changes made on either side are shared.
    @XmlElement(name = "SavedState", required = true)
    public List<CommonSavedState> savedStates;
    
    // Optional: a Long wrapper that is null when no ver attribute is given and is then omitted on
    // marshalling.
    @XmlAttribute
    public Long ver;
    
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
    }
    public List<CommonSavedState> getSavedStates() {
        return savedStates;
    }
    public Long getVer() {
        return ver;
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
    public void setSavedStates(List<CommonSavedState> savedStates) {
        this.savedStates = savedStates;
    }
    public void setVer(Long ver) {
        this.ver = ver;
    }
}
