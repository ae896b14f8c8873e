/*
 * Maps the EEGConfigResponse reply: four optional stake and win limits as attributes and a list of
 * Option child elements, on top of what Errorable binds. All the limits are boxed Doubles, so any
 * of them may be null when its attribute is missing. propOrder names only option, because
 * attributes take no part in element ordering.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGConfigResponse")
@XmlType(name = "", propOrder = { "option" })
public class CommonEEGConfigResponse extends Errorable implements IInfo {

    // None of the four limits is marked required. The class keeps the values exactly as sent and
    // enforces no order between minStake, defaultStake and maxStake.
    @XmlAttribute
    public Double defaultStake;

    @XmlAttribute
    public Double maxStake;

    @XmlAttribute
    public Double maxWin;

    @XmlAttribute
    public Double minStake;

    // Option elements are not marked required, so the XML may carry none and the field then stays
    // null until getOption is called.
    @XmlElement(name = "Option")
    public List<CommonOption> option;

    public Double getDefaultStake() {
        return defaultStake;
    }

    public Double getMaxStake() {
        return maxStake;
    }

    public Double getMaxWin() {
        return maxWin;
    }

    public Double getMinStake() {
        return minStake;
    }

    // Creates an empty list on first read, so callers can iterate or add without a null check. The
    // returned list is the live field, so additions to it are serialized.
    public List<CommonOption> getOption() {
        if (option == null) {
            option = new ArrayList<CommonOption>();
        }
        return option;
    }

    public void setDefaultStake(Double defaultStake) {
        this.defaultStake = defaultStake;
    }

    public void setMaxStake(Double maxStake) {
        this.maxStake = maxStake;
    }

    public void setMaxWin(Double maxWin) {
        this.maxWin = maxWin;
    }

    public void setMinStake(Double minStake) {
        this.minStake = minStake;
    }

    public void setOption(List<CommonOption> option) {
        this.option = option;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints the options first, then the four limits, then the Errorable text, so a null limit
        // shows as "null".
        return "EEGConfigResponse [option=" + option + ", defaultStake=" + defaultStake + ", maxStake=" + maxStake
                + ", maxWin=" + maxWin + ", minStake=" + minStake + ", " + super.toString() + "]";
    }
}
