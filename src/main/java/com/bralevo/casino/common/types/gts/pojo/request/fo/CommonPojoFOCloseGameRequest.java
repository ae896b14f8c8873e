package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds this request through its public fields, not the accessors, so renaming a field
 * changes the XML attribute name unless an explicit name is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOCloseGameRequest")
public class CommonPojoFOCloseGameRequest implements IInfo {

	@XmlAttribute(required = true)
	public Long gameId;

	/**
	 * CollapsedStringAdapter trims the title and collapses inner whitespace runs to one space when
	 * unmarshalling, so the stored value may differ from the raw attribute text.
	 */
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	/**
	 * Gets game id.
	 * 
	 * @return the game id
	 */
	public Long getGameId() {
		return gameId;
	}

	/**
	 * Gets game title.
	 * 
	 * @return the game title
	 */
	public String getGameTitle() {
		return gameTitle;
	}

	/**
	 * Sets game id.
	 * 
	 * @param gameId
	 *            the game id
	 */
	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	/**
	 * Sets game title.
	 * 
	 * @param gameTitle
	 *            the game title
	 */
	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}
}
