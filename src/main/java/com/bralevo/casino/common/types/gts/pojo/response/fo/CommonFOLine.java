/*
 * Maps a Line XML element whose two attributes, num and offsets, JAXB binds straight to the public
 * fields. Both are marked required, which shapes a generated schema, but the setters here check
 * nothing, so either field can still be null.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;

/**
 * <strong>Line</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Line")
public class CommonFOLine implements IData {

	@XmlAttribute(required = true)
	public Long num;

	/**
	 * Offsets stay raw text, typed as anySimpleType in the schema, and nothing here parses them.
	 */
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	public String offsets;

	/**
	 * @return the num
	 */
	public Long getNum() {
		return num;
	}

	/**
	 * @return the offsets
	 */
	public String getOffsets() {
		return offsets;
	}

	/**
	 * @param num
	 *            the num to set
	 */
	public void setNum(Long num) {
		this.num = num;
	}

	/**
	 * @param offsets
	 *            the offsets to set
	 */
	public void setOffsets(String offsets) {
		this.offsets = offsets;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "Line [num=" + num + ", offsets=" + offsets + "]";
	}

}
