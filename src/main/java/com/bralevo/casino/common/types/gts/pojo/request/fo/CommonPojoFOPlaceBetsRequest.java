/*
 * Models the FOPlaceBetsRequest XML element: repeated Bet child elements collected into a list,
 * plus game id, draw id and game title attributes. JAXB binds the public fields directly.
 */
package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.casino.common.types.gts.pojo.request.CommonBet;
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
@XmlRootElement(name = "FOPlaceBetsRequest")
public class CommonPojoFOPlaceBetsRequest implements IInfo {

	/**
	 * Each Bet child element becomes one CommonBet in document order; the element is marked
	 * required, while every attribute below is optional and may be null.
	 */
	@XmlElement(name = "Bet", required = true)
	public List<CommonBet> bet;

	@XmlAttribute
	public Long gameId;

	@XmlAttribute
	public Long drawId;

	@XmlAttribute
	@XmlSchemaType(name = "NCName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	public String gameTitle;

	/**
	 * There is no lazy creation here, unlike the composite request's commands, so this returns
	 * whatever list was stored, which may be null.
	 */
	public List<CommonBet> getBet() {
		return bet;
	}

	public Long getDrawId() {
		return drawId;
	}

	public Long getGameId() {
		return gameId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public void setBet(List<CommonBet> bet) {
		this.bet = bet;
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
