package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>WinLine</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "WinLine")
public class CommonFOWinLine implements IData {

	/**
	 * All fields are optional attributes; null means the attribute was not present.
	 */
	@XmlAttribute
	public Integer length;

	@XmlAttribute
	public Integer line;

	@XmlAttribute
	public String offsets;

	@XmlAttribute
	public Double payout;

	/**
	 * A plain string here, not a Prize object; no link to Prizes entries is checked.
	 */
	@XmlAttribute
	public String prize;

	/**
	 * @return the length
	 */
	public Integer getLength() {
		return length;
	}

	/**
	 * @return the line
	 */
	public Integer getLine() {
		return line;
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
	 * @return the prize
	 */
	public String getPrize() {
		return prize;
	}

	/**
	 * @param length
	 *            the length to set
	 */
	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * @param line
	 *            the line to set
	 */
	public void setLine(Integer line) {
		this.line = line;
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
	 * @param prize
	 *            the prize to set
	 */
	public void setPrize(String prize) {
		this.prize = prize;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Excluded from GWT builds by the annotation.
		return "WinLine [length=" + length + ", line=" + line + ", offsets="
				+ offsets + ", payout=" + payout + ", prize=" + prize + "]";
	}

}
