/*
 * Maps a PlayerConfig XML element that carries two optional integer attributes, popUp and xtraWin,
 * which JAXB binds through the fields. Integer rather than int lets a missing attribute read back
 * as null instead of zero, so callers must check for null before unboxing.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>PlayerConfig</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "PlayerConfig")
public class CommonFOPlayerConfig implements IData {

	@XmlAttribute
	public Integer popUp;

	@XmlAttribute
	public Integer xtraWin;

	/**
	 * @return the popUp
	 */
	public Integer getPopUp() {
		return popUp;
	}

	/**
	 * @return the xtraWin
	 */
	public Integer getXtraWin() {
		return xtraWin;
	}

	/**
	 * @param popUp
	 *            the popUp to set
	 */
	public void setPopUp(Integer popUp) {
		this.popUp = popUp;
	}

	/**
	 * @param xtraWin
	 *            the xtraWin to set
	 */
	public void setXtraWin(Integer xtraWin) {
		this.xtraWin = xtraWin;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// A null field prints as null here rather than throwing.
		return "PlayerConfig [popUp=" + popUp + ", xtraWin=" + xtraWin + "]";
	}

}
