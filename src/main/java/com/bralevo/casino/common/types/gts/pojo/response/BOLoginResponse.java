/*
 * Maps the back-office login reply to an XML element named BOLoginResponse. It declares no fields,
 * so all its content comes from Errorable, and it only adds a labelled toString.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "BOLoginResponse")
@XmlType(name = "")
public class BOLoginResponse extends Errorable implements IInfo {

    @Override
    @GwtIncompatible
    public String toString() {
        // Wrapping the Errorable text in the class label shows in logs which reply the status
        // belongs to.
        return "BOLoginResponse [" + super.toString() + "]";
    }

}
