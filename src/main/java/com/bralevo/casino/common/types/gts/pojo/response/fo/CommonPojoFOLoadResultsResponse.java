/*
 * Maps the FOLoadResultsResponse XML root, which has a gameId attribute and one DrawState child,
 * onto public fields. Because of FIELD access, JAXB binds these fields directly, and the accessors
 * are only for Java code.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOLoadResultsResponse")
public class CommonPojoFOLoadResultsResponse extends Errorable implements IInfo {
    @XmlAttribute
    public Long gameId;

    /**
     * Only one DrawState is bound here, while the open-game response holds a list under the same
     * element name.
     */
    @XmlElement(name = "DrawState")
    public CommonFODrawState drawState;

    public CommonPojoFOLoadResultsResponse() {
    }

    
    public CommonFODrawState getDrawState() {
        return drawState;
    }

    
    public Long getGameId() {
        return gameId;
    }

    
    public void setDrawState(CommonFODrawState drawState) {
        this.drawState = drawState;
    }

    
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The nested state prints through CommonFODrawState's own toString.
        return "FOLoadResultsResponse [gameId=" + gameId + ", drawState=" + drawState + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
