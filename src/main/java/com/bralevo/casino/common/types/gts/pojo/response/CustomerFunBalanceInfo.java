/*
 * Binds a CustomerFunBalanceResponse element: a required balance attribute plus the inherited
 * error attributes, with the same shape as CustomerBalanceInfo but under its own element name.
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
 * Includes CustomerFunBalance Information
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "CustomerFunBalanceResponse")
@XmlType(name = "")
public class CustomerFunBalanceInfo extends Errorable implements IInfo {

    /**
     * Required only in the generated schema; a document without it leaves balance null, and
     * unboxing it without a check can throw.
     */
    @XmlAttribute(name="balance", required = true)
    public Double balance;

    public Double getBalance() { return balance; }

    public void setBalance(Double balance) { this.balance = balance; }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints the balance, then the inherited error fields, e.g. CustomerFunBalanceInfo
        // [balance=100.0, error=null, errorSource=null, errorDebug=null, errorText=null].
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerFunBalanceInfo [balance=");
        builder.append(balance);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
    
}
