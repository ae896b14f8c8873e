package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>Scatter</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Scatter")
public class CommonFOScatter implements IData {

	/**
	 * All attributes are optional boxed types, so null marks an attribute missing from the XML.
	 */
	@XmlAttribute
	public String bonusDisplay;

	@XmlAttribute
	public Integer length;

	/**
	 * Offsets stay an unparsed string, as in Line and WinLine.
	 */
	@XmlAttribute
	public String offsets;

	@XmlAttribute
	public Double payout;

	/**
	 * Integer spin count; null when the attribute is absent, never defaulted to zero.
	 */
	@XmlAttribute
	public Integer spins;

	/**
	 * @return the bonusDisplay
	 */
	public String getBonusDisplay() {
		return bonusDisplay;
	}

	/**
	 * @return the length
	 */
	public Integer getLength() {
		return length;
	}

	/**
	 * @return the offsets
	 */
	public String getOffsets() {
		return offsets;
	}

	/**
	 * @return the payout
	 */
	public Double getPayout() {
		return payout;
	}

	/**
	 * @return the spins
	 */
	public Integer getSpins() {
		return spins;
	}

	/**
	 * @param bonusDisplay
	 *            the bonusDisplay to set
	 */
	public void setBonusDisplay(String bonusDisplay) {
		this.bonusDisplay = bonusDisplay;
	}

	/**
	 * @param length
	 *            the length to set
	 */
	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * @param offsets
	 *            the offsets to set
	 */
	public void setOffsets(String offsets) {
		this.offsets = offsets;
	}

	/**
	 * @param payout
	 *            the payout to set
	 */
	public void setPayout(Double payout) {
		this.payout = payout;
	}

	/**
	 * @param spins
	 *            the spins to set
	 */
	public void setSpins(Integer spins) {
		this.spins = spins;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Excluded from GWT builds by the annotation.
		return "Scatter [bonusDisplay=" + bonusDisplay + ", length=" + length
				+ ", offsets=" + offsets + ", payout=" + payout + ", spins="
				+ spins + "]";
	}

}
