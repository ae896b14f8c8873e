/*
 * Represents a CustomerAuthenticateResponse element that carries no fields of its own, only the
 * error attributes inherited from Errorable.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Includes CustomerAuthenticate response fields
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "CustomerAuthenticateResponse")
@XmlType(name = "")
public class CustomerAuthenticateInfo extends Errorable implements IInfo {
    @GwtIncompatible
    @Override
    public String toString() {
        // Wraps the inherited error text in brackets, e.g. CustomerAuthenticateInfo [error=null,
        // errorSource=null, errorDebug=null, errorText=null].
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerAuthenticateInfo [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
