package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.CommonOption;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access means every public field below is bound to XML by field, not through the getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FOConfigResponse")
public class CommonPojoFOConfigResponse extends Errorable implements IInfo {

	/**
	 * All stake and limit attributes are optional Doubles, so null means the value was absent from
	 * the XML.
	 */
	@XmlAttribute
	public Double defaultStake;

	@XmlAttribute
	public Double maxStake;

	@XmlAttribute
	public Double maxWin;

	@XmlAttribute
	public Double roundLimit;

	/**
	 * Declared after roundLimit, but toString prints minStake before options and never prints
	 * roundLimit.
	 */
	@XmlAttribute
	public Double minStake;

	/**
	 * Returns null, not an empty list, when no Option elements were present.
	 */
	@XmlElement(name = "Option")
	public List<CommonOption> options;

	/**
	 * Single GameConfig child; null when the element is absent.
	 */
	@XmlElement(name = "GameConfig")
	public CommonFOGameConfig gameConfig;

	/**
	 * @return the defaultStake
	 */
	public Double getDefaultStake() {
		return defaultStake;
	}

	/**
	 * @return the gameConfig
	 */
	public CommonFOGameConfig getGameConfig() {
		return gameConfig;
	}

	/**
	 * @return the maxStake
	 */
	public Double getMaxStake() {
		return maxStake;
	}

	/**
	 * @return the maxWin
	 */
	public Double getMaxWin() {
		return maxWin;
	}

	/**
	 * @return the minStake
	 */
	public Double getMinStake() {
		return minStake;
	}

	/**
	 * @return the options
	 */
	public List<CommonOption> getOptions() {
		return options;
	}

	/**
	 * @return the roundLimit
	 */
	public Double getRoundLimit() {
		return roundLimit;
	}

	/**
	 * @param defaultStake
	 *            the defaultStake to set
	 */
	public void setDefaultStake(Double defaultStake) {
		this.defaultStake = defaultStake;
	}

	/**
	 * @param gameConfig
	 *            the gameConfig to set
	 */
	public void setGameConfig(CommonFOGameConfig gameConfig) {
		this.gameConfig = gameConfig;
	}

	/**
	 * @param maxStake
	 *            the maxStake to set
	 */
	public void setMaxStake(Double maxStake) {
		this.maxStake = maxStake;
	}

	/**
	 * @param maxWin
	 *            the maxWin to set
	 */
	public void setMaxWin(Double maxWin) {
		this.maxWin = maxWin;
	}

	/**
	 * @param minStake
	 *            the minStake to set
	 */
	public void setMinStake(Double minStake) {
		this.minStake = minStake;
	}

	/**
	 * @param options
	 *            the options to set
	 */
	public void setOptions(List<CommonOption> options) {
		this.options = options;
	}

	/**
	 * @param roundLimit
	 *            the roundLimit to set
	 */
	public void setRoundLimit(Double roundLimit) {
		this.roundLimit = roundLimit;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Excluded from GWT builds by the annotation; roundLimit is not included in this output.
		return "FOConfigResponse [defaultStake=" + defaultStake + ", maxStake="
				+ maxStake + ", maxWin=" + maxWin + ", minStake=" + minStake
				+ ", options=" + options + ", gameConfig=" + gameConfig + "]";
	}

}
