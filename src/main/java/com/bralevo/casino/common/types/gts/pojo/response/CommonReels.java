/*
 * Maps an XML element named Reels onto public fields under JAXB FIELD access: Reel children go in
 * document order into the reel list as CommonReel objects, and numReels and reelset come from
 * attributes.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "reel" })
@XmlRootElement(name = "Reels")
public class CommonReels implements IData {

    @XmlElement(name = "Reel", required = true)
    public List<CommonReel> reel;

    @XmlAttribute(required = true)
    public Long numReels;

    @XmlAttribute(required = true)
    public Long reelset;

    public Long getNumReels() {
        return numReels;
    }

    // Creates an empty list on first call, so callers may add reels to the returned live list;
    // after setReel(null) the next call makes a fresh one.
    public List<CommonReel> getReel() {
        if (reel == null) {
            reel = new ArrayList<CommonReel>();
        }

        return this.reel;
    }

    public Long getReelset() {
        return reelset;
    }

    public void setNumReels(Long numReels) {
        this.numReels = numReels;
    }

    public void setReel(List<CommonReel> reel) {
        this.reel = reel;
    }

    public void setReelset(Long reelset) {
        this.reelset = reelset;
    }

	@Override
	@GwtIncompatible
    public String toString() {
        // Reads the field, not getReel, so a null list prints as null and no list gets created.
        return new StringBuilder().append("Reels [reel=").append(reel)
        		.append(", numReels=").append(numReels)
        		.append(", reelset=").append(reelset).append("]").toString();
    }
}
