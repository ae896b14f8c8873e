/*
 * Carries what comes back when a game opens: gameId and nextDrawId as attributes, one History
 * child, and repeated SavedState and DrawState children collected into lists. JAXB binds the
 * public fields directly (FIELD access), so the getters and setters play no part in XML
 * conversion. The saved-state entries use CommonSavedState from the request package, so a change
 * to that type also changes this response's XML.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.request.CommonSavedState;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOOpenGameResponse")
public class CommonPojoFOOpenGameResponse extends Errorable implements IInfo {
    @XmlAttribute
    public Long gameId;

    /**
     * This is a boxed Integer so the attribute can be absent, and JAXB writes no attribute when it
     * is null.
     */
    @XmlAttribute
    public Integer nextDrawId;

    /**
     * The element name is singular but the field is a list: every SavedState element adds one
     * entry, in document order.
     */
    @XmlElement(name = "SavedState")
    public List<CommonSavedState> savedState;

    @XmlElement(name = "History")
    public CommonFOHistory history;

    /**
     * Each DrawState element adds one entry. The field name drawStates never appears in the XML;
     * only the annotated element name does.
     */
    @XmlElement(name = "DrawState")
    public List<CommonFODrawState> drawStates;

    public CommonPojoFOOpenGameResponse() {

    }

    
    public List<CommonFODrawState> getDrawStates() {
        return drawStates;
    }

    
    public Long getGameId() {
        return gameId;
    }

    
    public CommonFOHistory getHistory() {
        return history;
    }

    
    public Integer getNextDrawId() {
        return nextDrawId;
    }

    
    public List<CommonSavedState> getSavedState() {
        return savedState;
    }

    
    public void setDrawStates(List<CommonFODrawState> drawStates) {
        this.drawStates = drawStates;
    }

    
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    
    public void setHistory(CommonFOHistory history) {
        this.history = history;
    }

    
    public void setNextDrawId(Integer nextDrawId) {
        this.nextDrawId = nextDrawId;
    }

    
    public void setSavedState(List<CommonSavedState> savedState) {
        this.savedState = savedState;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "FOOpenGameResponse [gameId=" + gameId + ", nextDrawId=" + nextDrawId + ", savedState=" + savedState //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                + ", history=" + history + ", drawStates=" + drawStates + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
