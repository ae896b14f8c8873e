/*
 * Binds a CustomerBalanceResponse element: a required balance attribute plus the inherited error
 * attributes, so one object can report either a balance or a failure.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Includes customer balance information.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "CustomerBalanceResponse")
@XmlType(name = "")
public class CustomerBalanceInfo extends Errorable implements IInfo {

    /**
     * Required only in the generated schema; if the attribute is absent the field stays null, so
     * unboxing it without a check can throw.
     */
    @XmlAttribute(name="balance", required = true)
    public Double balance;

    public Double getBalance() { return balance; }

    public void setBalance(Double balance) { this.balance = balance; }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints the balance first, then Errorable's fields, e.g. CustomerBalanceInfo
        // [balance=12.5, error=null, errorSource=null, errorDebug=null, errorText=null].
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerBalanceInfo [balance=");
        builder.append(balance);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
    
}
