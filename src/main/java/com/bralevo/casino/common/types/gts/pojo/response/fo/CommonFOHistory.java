/*
 * Maps a History XML element to a plain object. JAXB reads and writes its fields directly, as the
 * field access type sets, so the getters and setters serve only Java callers. The maxGames
 * attribute and the single nested Game element are both optional and stay null when the XML leaves
 * them out.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>History</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "History")
public class CommonFOHistory implements IData {

	@XmlAttribute
	public Integer maxGames;

	@XmlElement(name = "Game")
	public CommonFOGame game;

	/**
	 * @return the game
	 */
	public CommonFOGame getGame() {
		return game;
	}

	/**
	 * @return the maxGames
	 */
	public Integer getMaxGames() {
		return maxGames;
	}

	/**
	 * @param game
	 *            the game to set
	 */
	public void setGame(CommonFOGame game) {
		this.game = game;
	}

	/**
	 * @param maxGames
	 *            the maxGames to set
	 */
	public void setMaxGames(Integer maxGames) {
		this.maxGames = maxGames;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Concatenation prints a null field as the word null and calls the nested game's own
		// toString.
		return "History [maxGames=" + maxGames + ", game=" + game + "]";
	}

}
