package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <strong>WinLines</strong> tag object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "WinLines")
public class CommonFOWinLinesConfig implements IData {

	/**
	 * Long here, while CommonFOWinLines uses Integer for the same attribute name.
	 */
	@XmlAttribute
	public Long numCols;

	/**
	 * The explicit type matches the generic element type and fixes each Line element to
	 * CommonFOLine.
	 */
	@XmlElement(name = "Line", type = CommonFOLine.class)
	public List<CommonFOLine> line;

	/**
	 * @return the line
	 */
	public List<CommonFOLine> getLine() {
		// Lazily creates the list so the getter never returns null.
		if (line == null) {
			line = new ArrayList<CommonFOLine>();
		}
		return this.line;
	}

	/**
	 * @return the numCols
	 */
	public Long getNumCols() {
		return numCols;
	}

	/**
	 * Alias for <strong>getNumCols()</strong> method.
	 * 
	 * @see #getNumCols()
	 */
	public Long getRunningTotal() {
		// Despite its name, returns numCols; there is no separate running-total field in this
		// class.
		return numCols;
	}

	/**
	 * @param line
	 *            the line to set
	 */
	public void setLine(List<CommonFOLine> line) {
		this.line = line;
	}

	/**
	 * @param numCols
	 *            the numCols to set
	 */
	public void setNumCols(Long numCols) {
		this.numCols = numCols;
	}

	/**
	 * Alias for <strong>setNumCols(Long numCols)</strong> method.
	 * 
	 * @see #setNumCols(Long numCols)
	 */
	public void setRunningTotal(Long numCols) {
		// Writes numCols, overwriting any value set by setNumCols.
		this.numCols = numCols;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Excluded from GWT builds by the annotation.
		return "WinLines [line=" + line + ", numCols=" + numCols + "]";
	}

}
