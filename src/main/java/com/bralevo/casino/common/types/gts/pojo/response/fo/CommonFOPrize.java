/*
 * Maps a Prize XML element with a numeric odds attribute and a textual type attribute, which JAXB
 * reads and writes through the public fields. CommonFOPrizes gathers these objects into a list
 * under a Prizes element.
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
 * <strong>Prize</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Prize")
public class CommonFOPrize implements IData {

	/**
	 * Double keeps odds nullable. The required flag affects schema output, but reading without
	 * schema validation still leaves null when the attribute is missing.
	 */
	@XmlAttribute(required = true)
	public Double odds;

	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	public String type;

	/**
	 * @return the odds
	 */
	public Double getOdds() {
		return odds;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param odds
	 *            the odds to set
	 */
	public void setOdds(Double odds) {
		this.odds = odds;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "Prize [odds=" + odds + ", type=" + type + "]";
	}

}
