/*
 * Maps an Action XML element that carries pick and type as attributes. CommonEEGActionRequest
 * holds one of these as its Action child.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access is needed because each public field also has a getter and setter pair. Under the
 * default access type JAXB would see every property twice and fail to build its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Action")
public class CommonAction implements IData{
    
    @XmlAttribute(required = true)
    public String pick;
    
    /**
     * Whitespace is collapsed on read, so "  a   b " arrives as "a b". The pick attribute gets no
     * such trimming.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String type;
    
    public String getPick() {
        return pick;
    }
    public void setPick(String pick) {
        this.pick = pick;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

}
