/*
 * Reports the result of settling bets as two attributes, newBalance and nextDrawId, on an
 * FOSettleBetsResponse root, with JAXB binding the public fields directly.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.gts.pojo.response.Errorable;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "FOSettleBetsResponse")
public class CommonPojoFOSettleBetsResponse extends Errorable implements IInfo {
    /**
     * These are boxed, so an absent attribute reads as null and a null value is left out of the
     * marshalled XML.
     */
    @XmlAttribute
    public Double newBalance;

    /**
     * This response has no gameId; only the balance and this draw id come back.
     */
    @XmlAttribute
    public Integer nextDrawId;

    public CommonPojoFOSettleBetsResponse() {
    }

    public Double getNewBalance() {
        return newBalance;
    }

    
    public Integer getNextDrawId() {
        return nextDrawId;
    }

    
    public void setNewBalance(Double newBalance) {
        this.newBalance = newBalance;
    }

    
    public void setNextDrawId(Integer nextDrawId) {
        this.nextDrawId = nextDrawId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "FOSettleBetsResponse [newBalance=" + newBalance + ", nextDrawId=" + nextDrawId + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
