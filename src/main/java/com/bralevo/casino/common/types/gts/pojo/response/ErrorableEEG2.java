/*
 * Extends the inherited error attributes with an optional nested Error child element bound to
 * ErrorableEEG2's ErrorEEG2 field.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Base class for responses that carry an additional "Error" element.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public abstract class ErrorableEEG2 extends Errorable {
    @XmlElement(name = "Error")
    public ErrorEEG2 errorElement;

    public ErrorEEG2 getErrorElement() { return errorElement; }

    public void setErrorElement(ErrorEEG2 errorElement) { this.errorElement = errorElement; }
    
    @Override
    public String toString() {
        // Appends the nested element after the inherited attributes, printing null when no Error
        // child was present.
        return super.toString() + ", errorElement=" + errorElement;
    }

}
