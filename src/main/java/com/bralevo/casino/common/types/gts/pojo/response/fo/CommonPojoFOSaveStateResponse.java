/*
 * An acknowledgement for a save-state call that declares no fields of its own. Its XML is an
 * FOSaveStateResponse root holding only what Errorable maps.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOSaveStateResponse")
public class CommonPojoFOSaveStateResponse extends Errorable implements IInfo {

    public CommonPojoFOSaveStateResponse() {
    }
    
    @GwtIncompatible
    @Override
    public String toString() {
        // Prints an empty bracket pair because the class declares no state, and inherited fields
        // are not shown.
        return "FOSaveStateResponse []"; //$NON-NLS-1$
    }
}
