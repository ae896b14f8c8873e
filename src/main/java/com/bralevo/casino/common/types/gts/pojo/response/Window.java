/*
 * JAXB-bound Window element that carries a single uuid attribute, read and written through a plain
 * getter and setter pair.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Window")
public class Window implements IData {

    /**
     * Required only in the schema that JAXB derives; the public field and setter still allow null.
     */
    @XmlAttribute(required = true)
    public String uuid;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

    /**
     * The GwtIncompatible marker keeps this method out of GWT client compilation.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "Window [uuid=" + uuid + "]";
    }
    
}
