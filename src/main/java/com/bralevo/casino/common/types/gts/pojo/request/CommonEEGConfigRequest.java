/*
 * Maps an EEGConfigRequest root element whose only content is the required gameTitle attribute.
 * Unlike the other game requests, it carries no gameId.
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
@XmlRootElement(name = "EEGConfigRequest")
public class CommonEEGConfigRequest implements IInfo {
    /**
     * Whitespace is collapsed on read, so " a   b" becomes "a b". With field access, JAXB fills
     * the field directly and never calls the setter.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;
    

    public String getGameTitle() {
        return gameTitle;
    }


    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
}
