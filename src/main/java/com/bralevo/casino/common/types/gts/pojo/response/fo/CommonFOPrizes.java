/*
 * Maps a Prizes XML element as a list of Prize children, which JAXB binds to the prize field in
 * document order.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>Prizes</strong> object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Prizes")
public class CommonFOPrizes implements IData {

	@XmlElement(name = "Prize")
	public List<CommonFOPrize> prize;

	/**
	 * @return the prize
	 */
	public List<CommonFOPrize> getPrize() {
		// The list is built on first read and the stored list itself is returned, so callers can
		// add prizes to it. After setPrize(null), the next call builds a fresh empty list.
		if (prize == null) {
			prize = new ArrayList<CommonFOPrize>();
		}
		return this.prize;
	}

	/**
	 * @param prize
	 *            the prize to set
	 */
	public void setPrize(List<CommonFOPrize> prize) {
		this.prize = prize;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Reads the field, not the getter, so it prints null until getPrize has run.
		return "Prizes [prize=" + prize + "]";
	}

}
