/*
 * Maps an EEGOpenGameRequest root element that carries the gameTitle and a play4fun flag as
 * required attributes. It has no gameId.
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
@XmlRootElement(name = "EEGOpenGameRequest")
public class CommonEEGOpenGameRequest implements IInfo {
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    
    /**
     * The XML attribute is named play4fun, with a lowercase f, unlike the field. Because the field
     * is primitive, it stays false when the attribute is absent and is always written when
     * marshalled.
     */
    @XmlAttribute(name = "play4fun", required = true)
    public boolean play4Fun;

    public String getGameTitle() {
        return gameTitle;
    }

    /**
     * getPlay4Fun and isPlay4Fun both return the same field. With field access, JAXB uses neither
     * of them.
     */
    public boolean getPlay4Fun() {
        return play4Fun;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public boolean isPlay4Fun() {
        return play4Fun;
    }

    public void setPlay4Fun(boolean play4Fun) {
        this.play4Fun = play4Fun;
    }
}
