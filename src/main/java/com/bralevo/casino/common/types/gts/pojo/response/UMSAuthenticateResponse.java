/*
 * JAXB-bound root element for an authentication response that adds no fields of its own; its
 * content comes from Errorable, and toString wraps the inherited text in the class name.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UMSAuthenticateResponse")
public class UMSAuthenticateResponse extends Errorable {

    @Override
    public String toString() {
        return "UMSAuthenticateResponse [" + super.toString() + "]";
    }
    
    
}
