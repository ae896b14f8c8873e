/*
 * Models the FOSettleBetsRequest XML element with required game id, draw id and game title
 * attributes bound by JAXB through the public fields, and adds a toString that lists the three
 * values.
 */
package com.bralevo.casino.common.types.gts.pojo.request.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOSettleBetsRequest")
public class CommonPojoFOSettleBetsRequest implements IInfo {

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

	@GwtIncompatible
	@Override
	public String toString() {
		// With gameId 5, drawId 12 and gameTitle "Roulette" this builds "FOSettleBetsRequest
		// [gameId=5, drawId=12, gameTitle=Roulette, ...]"; a null field prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("FOSettleBetsRequest [gameId=");
		builder.append(gameId);
		builder.append(", drawId=");
		builder.append(drawId);
		builder.append(", gameTitle=");
		builder.append(gameTitle);
		builder.append(", ");
		// The class extends only Object, so this inserts the fully qualified class name, an at
		// sign and the hex hash code before the closing bracket.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
