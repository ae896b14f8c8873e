package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.CommonLine;
import com.bralevo.core.common.types.api.IData;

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
public class CommonFOWinLines implements IData {

    /**
     * Shares the WinLines root name with CommonFOWinLinesConfig; which class is used depends on
     * the JAXB context.
     */
    @XmlAttribute
    public Integer numCols;

    @XmlAttribute
    public String display;

    @XmlAttribute
    public Integer spins;

    /**
     * Field access binds this attribute by field name, so the two getter/setter spellings below do
     * not affect XML mapping.
     */
    @XmlAttribute
    public Double wCapMaxWin;

    @XmlAttribute
    public Integer currentSpins;

    @XmlAttribute
    public Double runningTotal;

    @XmlAttribute
    public String expDisplay;

    /**
     * Uses CommonLine, not CommonFOLine, unlike CommonFOWinLinesConfig.
     */
    @XmlElement(name = "Line")
    public List<CommonLine> lines;

    @XmlElement(name = "WinLine")
    public List<CommonFOWinLine> winLines;

    /**
     * At most one Scatter element is bound; with no Scatter in the XML this stays null.
     */
    @XmlElement(name = "Scatter")
    public CommonFOScatter scatter;

    /**
     * @return the currentSpins
     */
    public Integer getCurrentSpins() {
        return currentSpins;
    }

    /**
     * @return the display
     */
    public String getDisplay() {
        return display;
    }

    /**
     * @return the expDisplay
     */
    public String getExpDisplay() {
        return expDisplay;
    }

    /**
     * @return the lines
     */
    public List<CommonLine> getLines() {
        // Unlike the lazily created lists elsewhere, this can return null when no Line elements
        // were present.
        return lines;
    }

    /**
     * @return the numCols
     */
    public Integer getNumCols() {
        return numCols;
    }

    /**
     * @return the runningTotal
     */
    public Double getRunningTotal() {
        return runningTotal;
    }

    /**
     * @return the scatter
     */
    public CommonFOScatter getScatter() {
        return scatter;
    }

    /**
     * @return the spins
     */
    public Integer getSpins() {
        return spins;
    }

    /**
     * @return the wCapMaxWin
     */
    public Double getWCapMaxWin() {
        return wCapMaxWin;
    }

    /**
     * @return the winLines
     */
    public List<CommonFOWinLine> getWinLines() {
        // Returns null when no WinLine elements were present; callers must check before iterating.
        return winLines;
    }

    /**
     * Alias for <strong>getWCapMaxWin()</strong> method.
     * 
     * @see #getWCapMaxWin()
     */
    public Double getwCapMaxWin() {
        // Lower-case variant kept alongside getWCapMaxWin so either bean-naming convention
        // resolves; both read the same field.
        return wCapMaxWin;
    }

    /**
     * @param currentSpins
     *            the currentSpins to set
     */
    public void setCurrentSpins(Integer currentSpins) {
        this.currentSpins = currentSpins;
    }

    /**
     * @param display
     *            the display to set
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * @param expDisplay
     *            the expDisplay to set
     */
    public void setExpDisplay(String expDisplay) {
        this.expDisplay = expDisplay;
    }

    /**
     * @param lines
     *            the lines to set
     */
    public void setLines(List<CommonLine> lines) {
        this.lines = lines;
    }

    /**
     * @param numCols
     *            the numCols to set
     */
    public void setNumCols(Integer numCols) {
        this.numCols = numCols;
    }

    /**
     * @param runningTotal
     *            the runningTotal to set
     */
    public void setRunningTotal(Double runningTotal) {
        this.runningTotal = runningTotal;
    }

    /**
     * @param scatter
     *            the scatter to set
     */
    public void setScatter(CommonFOScatter scatter) {
        this.scatter = scatter;
    }

    /**
     * @param spins
     *            the spins to set
     */
    public void setSpins(Integer spins) {
        this.spins = spins;
    }

    /**
     * @param wCapMaxWin
     *            the wCapMaxWin to set
     */
    public void setWCapMaxWin(Double wCapMaxWin) {
        this.wCapMaxWin = wCapMaxWin;
    }

    /**
     * @param winLines
     *            the winLines to set
     */
    public void setWinLines(List<CommonFOWinLine> winLines) {
        this.winLines = winLines;
    }

    /**
     * Alias for <strong>setWCapMaxWin(Double wCapMaxWin)</strong> method.
     * 
     * @see #setWCapMaxWin(Double wCapMaxWin)
     */
    public void setwCapMaxWin(Double wCapMaxWin) {
        // Writes the same field as setWCapMaxWin, so the last setter called wins.
        this.wCapMaxWin = wCapMaxWin;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Excluded from GWT builds by the annotation.
        return "WinLines [numCols=" + numCols + ", display=" + display
                + ", spins=" + spins + ", wCapMaxWin=" + wCapMaxWin
                + ", currentSpins=" + currentSpins + ", runningTotal="
                + runningTotal + ", expDisplay=" + expDisplay + ", lines="
                + lines + ", winLines=" + winLines + ", scatter=" + scatter
                + "]";
    }

}
