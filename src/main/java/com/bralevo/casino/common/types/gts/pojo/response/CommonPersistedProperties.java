package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every attribute here is optional, so each field is null whenever the document leaves it out, and
 * a null field is omitted when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PersistedProperties")
public class CommonPersistedProperties implements IData {

	/**
	 * JAXB binds each field to an XML attribute of the same name, so renaming a field changes the
	 * wire format.
	 */
	@XmlAttribute
    public String attr1;

	@XmlAttribute
    public String attr2;

	@XmlAttribute
    public String attr3;

	@XmlAttribute
    public String attr4;

	@XmlAttribute
    public String attr5;

	@XmlAttribute
    public String attr6;

	@XmlAttribute
    public String attr7;

	@XmlAttribute
    public String attr8;

	@XmlAttribute
    public String attr9;

	@XmlAttribute
    public String attr10;

	@XmlAttribute
    public String attr11;

	@XmlAttribute
    public String attr12;

	@XmlAttribute
    public String attr13;

	@XmlAttribute
    public String attr14;

	@XmlAttribute
    public String attr15;

	@XmlAttribute
    public String attr16;

	@XmlAttribute
    public String attr17;

	@XmlAttribute
    public String attr18;

	@XmlAttribute
    public String attr19;

	@XmlAttribute
    public String attr20;

	@XmlAttribute
    public String attr21;

	@XmlAttribute
    public String attr22;

	@XmlAttribute
    public String attr23;

	@XmlAttribute
    public String attr24;

	@XmlAttribute
    public String attr25;

	@XmlAttribute
    public String attr26;

	@XmlAttribute
    public String attr27;

	@XmlAttribute
    public String attr28;

	/**
	 * The accessor methods below are listed in string order of the names, not numeric order, so
	 * attr10 to attr19 come before attr2.
	 */
	@XmlAttribute
    public String attr29;


    /**
     * Gets the value of the attr1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr1() {
        return attr1;
    }

    /**
     * Gets the value of the attr10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr10() {
        return attr10;
    }

    /**
     * Gets the value of the attr11 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr11() {
        return attr11;
    }

    /**
     * Gets the value of the attr12 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr12() {
        return attr12;
    }

    /**
     * Gets the value of the attr13 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr13() {
        return attr13;
    }

    /**
     * Gets the value of the attr14 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr14() {
        return attr14;
    }

    /**
     * Gets the value of the attr15 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr15() {
        return attr15;
    }

    /**
     * Gets the value of the attr16 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr16() {
        return attr16;
    }

    /**
     * Gets the value of the attr17 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr17() {
        return attr17;
    }

    /**
     * Gets the value of the attr18 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr18() {
        return attr18;
    }

    /**
     * Gets the value of the attr19 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr19() {
        return attr19;
    }

    /**
     * Gets the value of the attr2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr2() {
        return attr2;
    }

    /**
     * Gets the value of the attr20 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr20() {
        return attr20;
    }

    /**
     * Gets the value of the attr21 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr21() {
        return attr21;
    }

    /**
     * Gets the value of the attr22 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr22() {
        return attr22;
    }

    /**
     * Gets the value of the attr23 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr23() {
        return attr23;
    }

    /**
     * Gets the value of the attr24 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr24() {
        return attr24;
    }

    /**
     * Gets the value of the attr25 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr25() {
        return attr25;
    }

    /**
     * Gets the value of the attr26 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr26() {
        return attr26;
    }

    /**
     * Gets the value of the attr27 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr27() {
        return attr27;
    }

    /**
     * Gets the value of the attr28 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr28() {
        return attr28;
    }

    /**
     * Gets the value of the attr29 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr29() {
        return attr29;
    }

    /**
     * Gets the value of the attr3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr3() {
        return attr3;
    }

    /**
     * Gets the value of the attr4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr4() {
        return attr4;
    }

    /**
     * Gets the value of the attr5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr5() {
        return attr5;
    }

    /**
     * Gets the value of the attr6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr6() {
        return attr6;
    }

    /**
     * Gets the value of the attr7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr7() {
        return attr7;
    }

    /**
     * Gets the value of the attr8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr8() {
        return attr8;
    }

    /**
     * Gets the value of the attr9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttr9() {
        return attr9;
    }

    /**
     * Sets the value of the attr1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr1(String value) {
        this.attr1 = value;
    }

    /**
     * Sets the value of the attr10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr10(String value) {
        this.attr10 = value;
    }

    /**
     * Sets the value of the attr11 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr11(String value) {
        this.attr11 = value;
    }

    /**
     * Sets the value of the attr12 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr12(String value) {
        this.attr12 = value;
    }

    /**
     * Sets the value of the attr13 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr13(String value) {
        this.attr13 = value;
    }

    /**
     * Sets the value of the attr14 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr14(String value) {
        this.attr14 = value;
    }

    /**
     * Sets the value of the attr15 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr15(String value) {
        this.attr15 = value;
    }

    /**
     * Sets the value of the attr16 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr16(String value) {
        this.attr16 = value;
    }

    /**
     * Sets the value of the attr17 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr17(String value) {
        this.attr17 = value;
    }

    /**
     * Sets the value of the attr18 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr18(String value) {
        this.attr18 = value;
    }

    /**
     * Sets the value of the attr19 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr19(String value) {
        this.attr19 = value;
    }

    /**
     * Sets the value of the attr2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr2(String value) {
        this.attr2 = value;
    }

    /**
     * Sets the value of the attr20 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr20(String value) {
        this.attr20 = value;
    }

    /**
     * Sets the value of the attr21 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr21(String value) {
        this.attr21 = value;
    }

    /**
     * Sets the value of the attr22 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr22(String value) {
        this.attr22 = value;
    }

    /**
     * Sets the value of the attr23 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr23(String value) {
        this.attr23 = value;
    }

    /**
     * Sets the value of the attr24 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr24(String value) {
        this.attr24 = value;
    }

    /**
     * Sets the value of the attr25 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr25(String value) {
        this.attr25 = value;
    }

    /**
     * Sets the value of the attr26 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr26(String value) {
        this.attr26 = value;
    }

    /**
     * Sets the value of the attr27 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr27(String value) {
        this.attr27 = value;
    }

    /**
     * Sets the value of the attr28 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr28(String value) {
        this.attr28 = value;
    }

    /**
     * Sets the value of the attr29 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr29(String value) {
        this.attr29 = value;
    }

    /**
     * Sets the value of the attr3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr3(String value) {
        this.attr3 = value;
    }

    /**
     * Sets the value of the attr4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr4(String value) {
        this.attr4 = value;
    }

    /**
     * Sets the value of the attr5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr5(String value) {
        this.attr5 = value;
    }

    /**
     * Sets the value of the attr6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr6(String value) {
        this.attr6 = value;
    }

    /**
     * Sets the value of the attr7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr7(String value) {
        this.attr7 = value;
    }

    /**
     * Sets the value of the attr8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr8(String value) {
        this.attr8 = value;
    }

    /**
     * Sets the value of the attr9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttr9(String value) {
        this.attr9 = value;
    }

    /**
     * Appends all 29 attributes in numeric order; a missing attribute shows as "null", so the
     * output always has the same number of entries.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        // The label uses the XML element name rather than the class name, matching the other
        // response types.
        return new StringBuilder().append("PersistedProperties [attr1=").append(attr1)
        		.append(", attr2=").append(attr2).append(", attr3=").append(attr3)
        		.append(", attr4=").append(attr4).append(", attr5=").append(attr5)
        		.append(", attr6=").append(attr6).append(", attr7=").append(attr7)
        		.append(", attr8=").append(attr8).append(", attr9=").append(attr9)
        		.append(", attr10=").append(attr10).append(", attr11=").append(attr11)
        		.append(", attr12=").append(attr12).append(", attr13=").append(attr13)
        		.append(", attr14=").append(attr14).append(", attr15=").append(attr15)
        		.append(", attr16=").append(attr16).append(", attr17=").append(attr17)
        		.append(", attr18=").append(attr18).append(", attr19=").append(attr19)
        		.append(", attr20=").append(attr20).append(", attr21=").append(attr21)
        		.append(", attr22=").append(attr22).append(", attr23=").append(attr23)
        		.append(", attr24=").append(attr24).append(", attr25=").append(attr25)
        		.append(", attr26=").append(attr26).append(", attr27=").append(attr27)
        		.append(", attr28=").append(attr28).append(", attr29=").append(attr29)
        		.append("]").toString();
    }

}
