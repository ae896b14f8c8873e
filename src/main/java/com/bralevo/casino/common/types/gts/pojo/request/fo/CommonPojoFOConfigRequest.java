/*
 * Models the FOConfigRequest XML element, whose single gameTitle attribute JAXB binds straight
 * onto the public field.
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
@XmlRootElement(name = "FOConfigRequest")
public class CommonPojoFOConfigRequest implements IInfo {

	/**
	 * CollapsedStringAdapter trims the value and collapses inner whitespace runs, so " Roulette "
	 * reads as "Roulette"; required only marks the schema, and a missing attribute leaves null
	 * unless the unmarshaller validates.
	 */
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	public String getGameTitle() {
		return gameTitle;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}
}
