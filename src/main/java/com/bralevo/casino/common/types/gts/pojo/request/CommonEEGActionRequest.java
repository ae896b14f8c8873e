/*
 * Maps an EEGActionRequest root element with gameId and gameTitle as attributes. It also holds one
 * nested Action element, bound to CommonAction, which carries the action's pick and type.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.core.common.types.api.IInfo;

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
 * propOrder lists only action because it is the sole child element; attributes never appear there.
 * A new element field must be added to this list, or JAXB rejects the class when building its
 * context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "action"
})
@XmlRootElement(name = "EEGActionRequest")
public class CommonEEGActionRequest implements IInfo {

    // The element name Action matches CommonAction's own root name. A request read without that
    // element leaves this field null.
    @XmlElement(name = "Action", required = true)
    public CommonAction action;
    
    @XmlAttribute(required = true)
    public Long gameId;
    
    // Leading, trailing and repeated whitespace is collapsed on read, so " x  y" becomes "x y".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String gameTitle;

    
    public CommonAction getAction() {
        return action;
    }
    public Long getGameId() {
        return gameId;
    }
    public String getGameTitle() {
        return gameTitle;
    }
    public void setAction(CommonAction action) {
        this.action = action;
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
}
