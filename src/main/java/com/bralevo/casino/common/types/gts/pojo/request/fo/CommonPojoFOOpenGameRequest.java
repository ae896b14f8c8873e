/*
 * Models the FOOpenGameRequest XML element with a play4fun flag, a game title and an optional
 * ssVer number, bound by JAXB onto the public fields.
 */
package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOOpenGameRequest")
public class CommonPojoFOOpenGameRequest implements IInfo {

	/**
	 * The XML attribute name is all lower case, unlike the field; as a primitive boolean, the
	 * field reads false when the attribute is missing.
	 */
	@XmlAttribute(name = "play4fun", required = true)
	public boolean play4Fun;

	@XmlAttribute(required = true)
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	/**
	 * Optional and boxed, so it is null when the attribute is absent.
	 */
	@XmlAttribute
	public Long ssVer;

	public String getGameTitle() {
		return gameTitle;
	}

	public boolean getPlay4Fun() {
		return play4Fun;
	}

	public Long getSsVer() {
		return ssVer;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setPlay4Fun(boolean play4Fun) {
		this.play4Fun = play4Fun;
	}

	public void setSsVer(Long ssVer) {
		this.ssVer = ssVer;
	}
}
