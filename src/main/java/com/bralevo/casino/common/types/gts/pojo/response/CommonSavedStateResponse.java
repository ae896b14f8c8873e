/*
 * Holds a saved-state record bound to a SavedState XML element: a required seq number and thirty
 * optional string attributes, attr0 through attr29, each carried as text with no conversion. JAXB
 * reads and writes the public fields directly, so the getters and setters only pass values through
 * without checks, and toString renders every field for logging.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the annotated fields themselves rather than the accessor pairs
 * below. The empty type name makes the schema type anonymous, nested inside the SavedState element
 * declaration instead of declared globally.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "SavedState")
@XmlType(name = "")
public class CommonSavedStateResponse implements IData {
    
    /**
     * Fixed version id that Java serialization uses when instances go through it; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 4684472238249937773L;
    /**
     * seq is flagged required for schema generation, but unmarshalling without a schema does not
     * reject a document that lacks it, so the field can still be null after parsing.
     */
    @XmlAttribute(name="seq", required = true)
    public Long seq;
    /**
     * attr0 to attr29 below all follow one pattern: an optional attribute whose XML name matches
     * the field name. An attribute absent from the input leaves its field null, and a field that
     * is null is left out when marshalling.
     */
    @XmlAttribute(name="attr0")
    public String attr0;
    @XmlAttribute(name="attr1")
    public String attr1;
    @XmlAttribute(name="attr2")
    public String attr2;
    @XmlAttribute(name="attr3")
    public String attr3;
    @XmlAttribute(name="attr4")
    public String attr4;
    @XmlAttribute(name="attr5")
    public String attr5;
    @XmlAttribute(name="attr6")
    public String attr6;
    @XmlAttribute(name="attr7")
    public String attr7;
    @XmlAttribute(name="attr8")
    public String attr8;
    @XmlAttribute(name="attr9")
    public String attr9;
    @XmlAttribute(name="attr10")
    public String attr10;
    @XmlAttribute(name="attr11")
    public String attr11;
    @XmlAttribute(name="attr12")
    public String attr12;
    @XmlAttribute(name="attr13")
    public String attr13;
    @XmlAttribute(name="attr14")
    public String attr14;
    @XmlAttribute(name="attr15")
    public String attr15;
    @XmlAttribute(name="attr16")
    public String attr16;
    @XmlAttribute(name="attr17")
    public String attr17;
    @XmlAttribute(name="attr18")
    public String attr18;
    @XmlAttribute(name="attr19")
    public String attr19;
    @XmlAttribute(name="attr20")
    public String attr20;
    @XmlAttribute(name="attr21")
    public String attr21;
    @XmlAttribute(name="attr22")
    public String attr22;
    @XmlAttribute(name="attr23")
    public String attr23;
    @XmlAttribute(name="attr24")
    public String attr24;
    @XmlAttribute(name="attr25")
    public String attr25;
    @XmlAttribute(name="attr26")
    public String attr26;
    @XmlAttribute(name="attr27")
    public String attr27;
    @XmlAttribute(name="attr28")
    public String attr28;
    @XmlAttribute(name="attr29")
    public String attr29;

    /**
     * The getters are listed in lexical name order (attr1, attr10, attr11, ..., attr2), not
     * numeric order; each returns its field as stored, possibly null.
     */
    public String getAttr0() { return attr0; }

    public String getAttr1() { return attr1; }

    public String getAttr10() { return attr10; }

    public String getAttr11() { return attr11; }

    public String getAttr12() { return attr12; }

    public String getAttr13() { return attr13; }

    public String getAttr14() { return attr14; }

    public String getAttr15() { return attr15; }

    public String getAttr16() { return attr16; }

    public String getAttr17() { return attr17; }

    public String getAttr18() { return attr18; }

    public String getAttr19() { return attr19; }

    public String getAttr2() { return attr2; }

    public String getAttr20() { return attr20; }

    public String getAttr21() { return attr21; }

    public String getAttr22() { return attr22; }

    public String getAttr23() { return attr23; }

    public String getAttr24() { return attr24; }

    public String getAttr25() { return attr25; }

    public String getAttr26() { return attr26; }

    public String getAttr27() { return attr27; }

    public String getAttr28() { return attr28; }

    public String getAttr29() { return attr29; }

    public String getAttr3() { return attr3; }

    public String getAttr4() { return attr4; }

    public String getAttr5() { return attr5; }

    public String getAttr6() { return attr6; }

    public String getAttr7() { return attr7; }

    public String getAttr8() { return attr8; }

    public String getAttr9() { return attr9; }

    /**
     * Returns the boxed Long, so unboxing it when seq was absent throws NullPointerException.
     */
    public Long getSeq() { return seq; }

    /**
     * The setters follow the same lexical order and store the value without validation; setting
     * null drops that attribute from the next marshalled output.
     */
    public void setAttr0(String attr0) { this.attr0 = attr0; }

    public void setAttr1(String attr1) { this.attr1 = attr1; }

    public void setAttr10(String attr10) { this.attr10 = attr10; }

    public void setAttr11(String attr11) { this.attr11 = attr11; }

    public void setAttr12(String attr12) { this.attr12 = attr12; }

    public void setAttr13(String attr13) { this.attr13 = attr13; }

    public void setAttr14(String attr14) { this.attr14 = attr14; }

    public void setAttr15(String attr15) { this.attr15 = attr15; }

    public void setAttr16(String attr16) { this.attr16 = attr16; }

    public void setAttr17(String attr17) { this.attr17 = attr17; }

    public void setAttr18(String attr18) { this.attr18 = attr18; }

    public void setAttr19(String attr19) { this.attr19 = attr19; }

    public void setAttr2(String attr2) { this.attr2 = attr2; }

    public void setAttr20(String attr20) { this.attr20 = attr20; }

    public void setAttr21(String attr21) { this.attr21 = attr21; }

    public void setAttr22(String attr22) { this.attr22 = attr22; }

    public void setAttr23(String attr23) { this.attr23 = attr23; }

    public void setAttr24(String attr24) { this.attr24 = attr24; }

    public void setAttr25(String attr25) { this.attr25 = attr25; }

    public void setAttr26(String attr26) { this.attr26 = attr26; }

    public void setAttr27(String attr27) { this.attr27 = attr27; }

    public void setAttr28(String attr28) { this.attr28 = attr28; }

    public void setAttr29(String attr29) { this.attr29 = attr29; }

    public void setAttr3(String attr3) { this.attr3 = attr3; }

    public void setAttr4(String attr4) { this.attr4 = attr4; }

    public void setAttr5(String attr5) { this.attr5 = attr5; }

    public void setAttr6(String attr6) { this.attr6 = attr6; }

    public void setAttr7(String attr7) { this.attr7 = attr7; }

    public void setAttr8(String attr8) { this.attr8 = attr8; }

    public void setAttr9(String attr9) { this.attr9 = attr9; }

    public void setSeq(Long seq) { this.seq = seq; }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints the fields in numeric order attr0..attr29 with seq last, not in declaration
        // order, and prints null values as the text null. For example, a record with only attr0
        // set to A and seq set to 7 gives SavedState [attr0=A, attr1=null, ..., attr29=null,
        // seq=7].
        StringBuilder builder = new StringBuilder();
        builder.append("SavedState [attr0=");
        builder.append(attr0);
        builder.append(", attr1=");
        builder.append(attr1);
        builder.append(", attr2=");
        builder.append(attr2);
        builder.append(", attr3=");
        builder.append(attr3);
        builder.append(", attr4=");
        builder.append(attr4);
        builder.append(", attr5=");
        builder.append(attr5);
        builder.append(", attr6=");
        builder.append(attr6);
        builder.append(", attr7=");
        builder.append(attr7);
        builder.append(", attr8=");
        builder.append(attr8);
        builder.append(", attr9=");
        builder.append(attr9);
        builder.append(", attr10=");
        builder.append(attr10);
        builder.append(", attr11=");
        builder.append(attr11);
        builder.append(", attr12=");
        builder.append(attr12);
        builder.append(", attr13=");
        builder.append(attr13);
        builder.append(", attr14=");
        builder.append(attr14);
        builder.append(", attr15=");
        builder.append(attr15);
        builder.append(", attr16=");
        builder.append(attr16);
        builder.append(", attr17=");
        builder.append(attr17);
        builder.append(", attr18=");
        builder.append(attr18);
        builder.append(", attr19=");
        builder.append(attr19);
        builder.append(", attr20=");
        builder.append(attr20);
        builder.append(", attr21=");
        builder.append(attr21);
        builder.append(", attr22=");
        builder.append(attr22);
        builder.append(", attr23=");
        builder.append(attr23);
        builder.append(", attr24=");
        builder.append(attr24);
        builder.append(", attr25=");
        builder.append(attr25);
        builder.append(", attr26=");
        builder.append(attr26);
        builder.append(", attr27=");
        builder.append(attr27);
        builder.append(", attr28=");
        builder.append(attr28);
        builder.append(", attr29=");
        builder.append(attr29);
        builder.append(", seq=");
        builder.append(seq);
        builder.append("]");
        return builder.toString();
    }
}
