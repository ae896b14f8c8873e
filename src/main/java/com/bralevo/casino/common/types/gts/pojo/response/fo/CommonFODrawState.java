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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * WinLines, Event and Bet are optional. drawId and state are required attributes, and state is
 * whitespace-collapsed and limited to NCName form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "DrawState")
public class CommonFODrawState implements IData {

    @XmlElement(name = "WinLines")
    public CommonFOWinLines winLines;
    @XmlElement(name = "Event")
    public List<CommonFOEvent> event;
    @XmlElement(name = "Bet")
    public List<CommonFOBet> bet;
    /**
     * Boxed Long, so a missing attribute in an unvalidated document stays null rather than 0.
     */
    @XmlAttribute(required = true)
    public Long drawId;
    @XmlAttribute
    public Long seed;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    public String state;

    /**
     * Gets the value of the bet property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getBet().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommonFOBet }
     *
     *
     */
    public List<CommonFOBet> getBet() {
        // The list is created on demand so additions through the returned list are kept. After
        // this call, bet is no longer null.
        if (bet == null) {
            bet = new ArrayList<CommonFOBet>();
        }
        return this.bet;
    }

    public Long getDrawId() {
        return drawId;
    }

    /**
     * Gets the value of the event property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getEvent().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommonFOEvent }
     *
     *
     */
    public List<CommonFOEvent> getEvent() {
        // Same on-demand creation as getBet, so an empty list is returned in place of null and the
        // field is changed.
        if (event == null) {
            event = new ArrayList<CommonFOEvent>();
        }
        return this.event;
    }

    public Long getSeed() {
        return seed;
    }

    public String getState() {
        return state;
    }

    public CommonFOWinLines getWinLines() {
        return winLines;
    }

    public void setBet(List<CommonFOBet> value) {
        this.bet = value;
    }

    public void setDrawId(Long value) {
        this.drawId = value;
    }

    public void setEvent(List<CommonFOEvent> value) {
        this.event = value;
    }

    public void setSeed(Long value) {
        this.seed = value;
    }

    public void setState(String value) {
        this.state = value;
    }

    public void setWinLines(CommonFOWinLines value) {
        this.winLines = value;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // This reads the fields directly, so lists the getters never created print as null rather
        // than [].
        return "DrawState [winLines=" + winLines + ", event=" + event + ", bet=" + bet + ", drawId=" + drawId + ", seed=" + seed + ", state=" + state + "]";
    }
    
}
