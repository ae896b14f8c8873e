/*
 * Models the FOLoadOddsRequest XML element: game id, draw id and game title as required attributes
 * plus an optional eventSet flag, all bound by JAXB through the public fields.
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
@XmlRootElement(name = "FOLoadOddsRequest")
public class CommonPojoFOLoadOddsRequest implements IInfo {

	/**
	 * Boxed, so an absent attribute leaves null and callers must tell null apart from false.
	 */
	@XmlAttribute
	public Boolean eventSet;

	/**
	 * The attribute text is parsed as a long; required is a schema mark, not a runtime check, so
	 * the field can still be null after unmarshalling.
	 */
	@XmlAttribute(required = true)
	public Long gameId;

	@XmlAttribute(required = true)
	public Long drawId;

	@XmlAttribute(required = true)
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	public Long getDrawId() {
		return drawId;
	}

	public Boolean getEventSet() {
		return eventSet;
	}

	public Long getGameId() {
		return gameId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	public void setEventSet(Boolean eventSet) {
		this.eventSet = eventSet;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

}
