/*
 * Maps the game-close reply to an XML element named EEGCloseGameResponse. It has no fields of its
 * own, so all its bound content and status come from Errorable.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "EEGCloseGameResponse")
@XmlType(name = "")
public class CommonEEGCloseGameResponse extends Errorable implements IInfo {

    @Override
    @GwtIncompatible
    public String toString() {
        // The output is just the Errorable text under this reply's label.
        return "EEGCloseGameResponse [" + super.toString() + "]";
    }
}
