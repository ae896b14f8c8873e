/*
 * Models the FOLoadResultsRequest XML element, carrying the game id, draw id and game title as
 * attributes that JAXB reads and writes through the public fields; the accessors serve Java code
 * only.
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
@XmlRootElement(name = "FOLoadResultsRequest")
public class CommonPojoFOLoadResultsRequest implements IInfo {

	/**
	 * With FIELD access JAXB sets these fields directly and bypasses the setters, so logic added
	 * to a setter would not run during unmarshalling.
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

	public Long getGameId() {
		return gameId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

}
