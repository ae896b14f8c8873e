package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The XML child is named "Event" but is bound to CommonFOEventOdds, not CommonFOEvent, so the same
 * element name maps to different classes in EventSet and DrawState.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EventSet")
public class CommonFOEventSet implements IData {

    @XmlElement(name = "Event", type = CommonFOEventOdds.class)
    public List<CommonFOEventOdds> event;
    @XmlAttribute
    public Long seq;

    /**
     * Gets the value of the event property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommonFOEventOdds }
     *
     *
     */
    public List<CommonFOEventOdds> getEvent() {
        // Unlike the getters in DrawState, this returns null when no Event children were read, so
        // callers must check before adding.
        return event;
    }

    public void setEvent(List<CommonFOEventOdds> event) {
        this.event = event;
    }

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // super.toString() is Object's default, giving the class name and hash code, so this
        // output differs between instances even when their contents match.
        return "EventSet [events=" + event + ", seq=" + seq + ", toString()=" + super.toString() + "]";
    }
    
}
