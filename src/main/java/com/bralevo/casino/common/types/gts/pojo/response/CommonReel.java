/*
 * Maps an XML element named Reel, carrying an id, a stop count and the stops as raw text, onto
 * public fields that JAXB binds directly under FIELD access. Accessors expose the same fields to
 * other code, and toString renders all three for logging.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Reel")
public class CommonReel implements IData {

    @XmlAttribute(required = true)
    public Long id;

    /**
     * Nothing in this class checks numStops against the stops text, so keeping the two consistent
     * is not enforced here.
     */
    @XmlAttribute(required = true)
    public Long numStops;

    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String stops;

    
    public Long getId() {
        return id;
    }

    public Long getNumStops() {
        return numStops;
    }

    public String getStops() {
        return stops;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumStops(Long numStops) {
        this.numStops = numStops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return new StringBuilder().append("Reel [id=").append(id)
        		.append(", numStops=").append(numStops)
        		.append(", stops=").append(stops).append("]").toString();
    }

}
