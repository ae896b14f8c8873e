/*
 * Maps the CustomerAuthenticateRequest XML element onto two string attributes, domain and
 * vssession. Field access means JAXB reads and writes the public fields directly, so the getters
 * and setters only mirror them and never change or check the values.
 */
package com.bralevo.casino.common.types.gts.pojo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CustomerAuthenticateRequest")
@XmlType(name = "")
public class CustomerAuthenticateRequest {

    /**
     * When unmarshalling, the collapsed-string adapter trims the value and folds inner runs of
     * whitespace into one space, so " a  b " arrives as "a b"; vssession below gets the same
     * handling.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String domain;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    
    public String vssession;
    
    public String getDomain() {
        return domain;
    }

    public String getVssession() {
        return vssession;
    }
 
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setVssession(String vssession) {
        this.vssession = vssession;
    }
}
