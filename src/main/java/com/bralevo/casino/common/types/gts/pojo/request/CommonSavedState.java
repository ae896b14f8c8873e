package com.bralevo.casino.common.types.gts.pojo.request;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the public fields directly rather than going through the getters and setters, so any
 * logic added to an accessor is skipped when a document is read or written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SavedState")
@XmlType(name = "")
public class CommonSavedState implements IData {
    /**
     * This is kept fixed so serialized instances stay compatible across builds; change it only
     * when the serialized form is meant to break.
     */
    private static final long serialVersionUID = 4302222833746320684L;

    /**
     * Required in the schema, yet the field is a Long object, so an instance built in code can
     * still hold null and JAXB writes no attribute for it.
     */
    @XmlAttribute(required = true)
    public Long seq;
    /**
     * The thirty attrN slots are all optional; an unset slot stays null and produces no attribute
     * on output.
     */
    @XmlAttribute
    public String attr0;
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
     * The last slot is attr29, which makes thirty slots from attr0 upwards; any new slot needs a
     * matching accessor pair and a toString entry.
     */
    @XmlAttribute
    public String attr29;
    
    /**
     * Gets the value of the attr0 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr0() {
        // The getters are listed in string order of their names (attr0, attr1, attr10, ...), not
        // numeric order, so check the number before editing one.
        return attr0;
    }
  
    /**
     * Gets the value of the attr1 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr1() {
        return attr1;
    }

    /**
     * Gets the value of the attr10 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr10() {
        return attr10;
    }

    /**
     * Gets the value of the attr11 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr11() {
        return attr11;
    }

    /**
     * Gets the value of the attr12 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr12() {
        return attr12;
    }

    /**
     * Gets the value of the attr13 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr13() {
        return attr13;
    }

    /**
     * Gets the value of the attr14 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr14() {
        return attr14;
    }

    /**
     * Gets the value of the attr15 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr15() {
        return attr15;
    }

    /**
     * Gets the value of the attr16 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr16() {
        return attr16;
    }

    /**
     * Gets the value of the attr17 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr17() {
        return attr17;
    }

    /**
     * Gets the value of the attr18 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr18() {
        return attr18;
    }

    /**
     * Gets the value of the attr19 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr19() {
        return attr19;
    }

    /**
     * Gets the value of the attr2 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr2() {
        return attr2;
    }

    /**
     * Gets the value of the attr20 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr20() {
        return attr20;
    }

    /**
     * Gets the value of the attr21 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr21() {
        return attr21;
    }

    /**
     * Gets the value of the attr22 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr22() {
        return attr22;
    }

    /**
     * Gets the value of the attr23 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr23() {
        return attr23;
    }

    /**
     * Gets the value of the attr24 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr24() {
        return attr24;
    }

    /**
     * Gets the value of the attr25 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr25() {
        return attr25;
    }

    /**
     * Gets the value of the attr26 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr26() {
        return attr26;
    }

    /**
     * Gets the value of the attr27 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr27() {
        return attr27;
    }

    /**
     * Gets the value of the attr28 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr28() {
        return attr28;
    }

    /**
     * Gets the value of the attr29 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr29() {
        return attr29;
    }

    /**
     * Gets the value of the attr3 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr3() {
        return attr3;
    }

    /**
     * Gets the value of the attr4 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr4() {
        return attr4;
    }

    /**
     * Gets the value of the attr5 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr5() {
        return attr5;
    }

    /**
     * Gets the value of the attr6 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr6() {
        return attr6;
    }

    /**
     * Gets the value of the attr7 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr7() {
        return attr7;
    }

    /**
     * Gets the value of the attr8 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr8() {
        return attr8;
    }

    /**
     * Gets the value of the attr9 property.
     * 
     * @return an instance of {@link String }
     * 
     */
    public String getAttr9() {
        return attr9;
    }

    /**
     * Gets the value of the seq property.
     * 
     * @return an instance of {@link Long }
     * 
     */
    public Long getSeq() {
        // This may return null, so callers that unbox it to a long need a null check first.
        return seq;
    }

    /**
     * Sets the value of the attr0 property.
     * 
     * @param attr0 an instance of {@link String }
     *     
     */
    public void setAttr0(String attr0) {
        // The argument is stored as given with no trimming or validation, and null clears the
        // slot.
        this.attr0 = (attr0);
    }

    /**
     * Sets the value of the attr1 property.
     * 
     * @param attr1 an instance of {@link String }
     *     
     */
    public void setAttr1(String attr1) {
        this.attr1 = (attr1);
    }

    /**
     * Sets the value of the attr10 property.
     * 
     * @param attr10 an instance of {@link String }
     *     
     */
    public void setAttr10(String attr10) {
        this.attr10 = (attr10);
    }

    /**
     * Sets the value of the attr11 property.
     * 
     * @param attr11 an instance of {@link String }
     *     
     */
    public void setAttr11(String attr11) {
        this.attr11 = (attr11);
    }

    /**
     * Sets the value of the attr12 property.
     * 
     * @param attr12 an instance of {@link String }
     *     
     */
    public void setAttr12(String attr12) {
        this.attr12 = (attr12);
    }

    /**
     * Sets the value of the attr13 property.
     * 
     * @param attr13 an instance of {@link String }
     *     
     */
    public void setAttr13(String attr13) {
        this.attr13 = (attr13);
    }

    /**
     * Sets the value of the attr14 property.
     * 
     * @param attr14 an instance of {@link String }
     *     
     */
    public void setAttr14(String attr14) {
        this.attr14 = (attr14);
    }

    /**
     * Sets the value of the attr15 property.
     * 
     * @param attr15 an instance of {@link String }
     *     
     */
    public void setAttr15(String attr15) {
        this.attr15 = (attr15);
    }

    /**
     * Sets the value of the attr16 property.
     * 
     * @param attr16 an instance of {@link String }
     *     
     */
    public void setAttr16(String attr16) {
        this.attr16 = (attr16);
    }

    /**
     * Sets the value of the attr17 property.
     * 
     * @param attr17 an instance of {@link String }
     *     
     */
    public void setAttr17(String attr17) {
        this.attr17 = (attr17);
    }

    /**
     * Sets the value of the attr18 property.
     * 
     * @param attr18 an instance of {@link String }
     *     
     */
    public void setAttr18(String attr18) {
        this.attr18 = (attr18);
    }

    /**
     * Sets the value of the attr19 property.
     * 
     * @param attr19 an instance of {@link String }
     *     
     */
    public void setAttr19(String attr19) {
        this.attr19 = (attr19);
    }

    /**
     * Sets the value of the attr2 property.
     * 
     * @param attr2 an instance of {@link String }
     *     
     */
    public void setAttr2(String attr2) {
        this.attr2 = (attr2);
    }

    /**
     * Sets the value of the attr20 property.
     * 
     * @param attr20 an instance of {@link String }
     *     
     */
    public void setAttr20(String attr20) {
        this.attr20 = (attr20);
    }

    /**
     * Sets the value of the attr21 property.
     * 
     * @param attr21 an instance of {@link String }
     *     
     */
    public void setAttr21(String attr21) {
        this.attr21 = (attr21);
    }

    /**
     * Sets the value of the attr22 property.
     * 
     * @param attr22 an instance of {@link String }
     *     
     */
    public void setAttr22(String attr22) {
        this.attr22 = (attr22);
    }

    /**
     * Sets the value of the attr23 property.
     * 
     * @param attr23 an instance of {@link String }
     *     
     */
    public void setAttr23(String attr23) {
        this.attr23 = (attr23);
    }

    /**
     * Sets the value of the attr24 property.
     * 
     * @param attr24 an instance of {@link String }
     *     
     */
    public void setAttr24(String attr24) {
        this.attr24 = (attr24);
    }

    /**
     * Sets the value of the attr25 property.
     * 
     * @param attr25 an instance of {@link String }
     *     
     */
    public void setAttr25(String attr25) {
        this.attr25 = (attr25);
    }

    /**
     * Sets the value of the attr26 property.
     * 
     * @param attr26 an instance of {@link String }
     *     
     */
    public void setAttr26(String attr26) {
        this.attr26 = (attr26);
    }

    /**
     * Sets the value of the attr27 property.
     * 
     * @param attr27 an instance of {@link String }
     *     
     */
    public void setAttr27(String attr27) {
        this.attr27 = (attr27);
    }

    /**
     * Sets the value of the attr28 property.
     * 
     * @param attr28 an instance of {@link String }
     *     
     */
    public void setAttr28(String attr28) {
        this.attr28 = (attr28);
    }

    /**
     * Sets the value of the attr29 property.
     * 
     * @param attr29 an instance of {@link String }
     *     
     */
    public void setAttr29(String attr29) {
        this.attr29 = (attr29);
    }

    /**
     * Sets the value of the attr3 property.
     * 
     * @param attr3 an instance of {@link String }
     *     
     */
    public void setAttr3(String attr3) {
        this.attr3 = (attr3);
    }

    /**
     * Sets the value of the attr4 property.
     * 
     * @param attr4 an instance of {@link String }
     *     
     */
    public void setAttr4(String attr4) {
        this.attr4 = (attr4);
    }

    /**
     * Sets the value of the attr5 property.
     * 
     * @param attr5 an instance of {@link String }
     *     
     */
    public void setAttr5(String attr5) {
        this.attr5 = (attr5);
    }

    /**
     * Sets the value of the attr6 property.
     * 
     * @param attr6 an instance of {@link String }
     *     
     */
    public void setAttr6(String attr6) {
        this.attr6 = (attr6);
    }

    /**
     * Sets the value of the attr7 property.
     * 
     * @param attr7 an instance of {@link String }
     *     
     */
    public void setAttr7(String attr7) {
        this.attr7 = (attr7);
    }

    /**
     * Sets the value of the attr8 property.
     * 
     * @param attr8 an instance of {@link String }
     *     
     */
    public void setAttr8(String attr8) {
        this.attr8 = (attr8);
    }

    /**
     * Sets the value of the attr9 property.
     * 
     * @param attr9 an instance of {@link String }
     *     
     */
    public void setAttr9(String attr9) {
        this.attr9 = (attr9);
    }

    /**
     * Sets the value of the seq property.
     * 
     * @param seq an instance of {@link Long }
     *     
     */
    public void setSeq(Long seq) {
        // Passing null here leaves a required attribute unset, and nothing in this class prevents
        // that.
        this.seq = (seq);
    }

    /**
     * Marked so that GWT client compilation leaves this method out.
     */
    @GwtIncompatible
	@Override
    public String toString() {
        // The fields print in numeric order with seq last, and unset slots appear as the text
        // "null". For example, only seq=5 set gives "SavedState [attr0=null, ... attr29=null,
        // seq=5]".
        return new StringBuilder()
			.append("SavedState [attr0=").append(attr0)
			.append(", attr1=").append(attr1)
			.append(", attr2=").append(attr2)
			.append(", attr3=").append(attr3)
			.append(", attr4=").append(attr4)
			.append(", attr5=").append(attr5)
			.append(", attr6=").append(attr6)
			.append(", attr7=").append(attr7)
			.append(", attr8=").append(attr8)
			.append(", attr9=").append(attr9)
			.append(", attr10=").append(attr10)
			.append(", attr11=").append(attr11)
			.append(", attr12=").append(attr12)
			.append(", attr13=").append(attr13)
			.append(", attr14=").append(attr14)
			.append(", attr15=").append(attr15)
			.append(", attr16=").append(attr16)
			.append(", attr17=").append(attr17)
			.append(", attr18=").append(attr18)
			.append(", attr19=").append(attr19)
			.append(", attr20=").append(attr20)
			.append(", attr21=").append(attr21)
			.append(", attr22=").append(attr22)
			.append(", attr23=").append(attr23)
			.append(", attr24=").append(attr24)
			.append(", attr25=").append(attr25)
			.append(", attr26=").append(attr26)
			.append(", attr27=").append(attr27)
			.append(", attr28=").append(attr28)
			.append(", attr29=").append(attr29)
			.append(", seq=").append(seq).append("]").toString();
    }
}
