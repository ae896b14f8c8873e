/*
 * Models the FOSaveStateRequest XML element: a list of SavedState child elements for one game,
 * with required game id and title attributes and an optional ver attribute. JAXB fills the public
 * fields directly, so the accessors matter only to Java callers.
 */
package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOSaveStateRequest")
public class CommonPojoFOSaveStateRequest implements IInfo {

	/**
	 * Boxed and optional, so it stays null when the attribute is absent.
	 */
	@XmlAttribute
	public Long ver;

	@XmlAttribute(required = true)
	public Long gameId;

	@XmlAttribute(required = true)
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	/**
	 * Each SavedState child becomes one CommonSavedState in document order; the getter returns the
	 * stored list as is, which may be null.
	 */
	@XmlElement(name = "SavedState", required = true)
	public List<CommonSavedState> savedState;

	public Long getGameId() {
		return gameId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public List<CommonSavedState> getSavedState() {
		return savedState;
	}

	public Long getVer() {
		return ver;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setSavedState(List<CommonSavedState> savedState) {
		this.savedState = savedState;
	}

	public void setVer(Long ver) {
		this.ver = ver;
	}
}
