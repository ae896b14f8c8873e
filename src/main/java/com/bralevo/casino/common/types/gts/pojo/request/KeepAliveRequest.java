package com.bralevo.casino.common.types.gts.pojo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The root element name ends in a space, which differs from the "KeepAliveRequest" name used for
 * this class inside the composite request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "KeepAliveRequest ")
@XmlType(name = "")
public class KeepAliveRequest {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String gameTitle;
    
    /**
     * A primitive boolean, so it defaults to false when never set and a missing value cannot be
     * told apart from false.
     */
    @XmlAttribute(name = "play4fun", required = true)
    public boolean play4Fun;
    
    /**
     * Unlike gameTitle, this value is neither collapsed nor NCName typed, so any whitespace in it
     * is kept as given.
     */
    @XmlAttribute(name = "uuid", required = true)
    public String uuid;
    
    /**
     * Gets the value of the gameTitle property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getGameTitle() {
        return gameTitle;
    }

    /**
     * Gets the value of the uuid property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getUuid() {
        return uuid;
    }

    public boolean isPlay4Fun() {
        return play4Fun;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setPlay4Fun(boolean play4Fun) {
        this.play4Fun = play4Fun;
    }

    /**
     * Sets the value of the uuid property.
     * 
     * @param uuid an instance of {@link String }
     *     
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The output shows all three fields, with null printed as "null".
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("KeepAliveRequest");
        b.append(" [gameTitle=");
        b.append(this.gameTitle);
        b.append(", play4Fun=");
        b.append(this.play4Fun);
        b.append(", uuid=");
        b.append(this.uuid);
        b.append("]");
        return b.toString();
    }

}
