/*
 * Supplies four optional error attributes (error, errorSource, errorDebug, errorText) to each
 * response type that extends it, such as the balance and composite responses. Being abstract, it
 * is never bound alone: JAXB maps these fields onto the XML element of each subclass. Its toString
 * yields an unbracketed fragment that subclasses splice into their own output.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 *
 * Basic class for common response information that includes error attributes.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
public abstract class Errorable {

   /**
    * error is collapsed on unmarshal and declared NCName, so it acts as a single token with no
    * surrounding whitespace. The other three attributes have no adapter, so their text is kept as
    * sent.
    */
   @XmlAttribute(name="error")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   @XmlSchemaType(name = "NCName")
   public String error;
   @XmlAttribute(name="errorSource")
   @XmlSchemaType(name = "anySimpleType")
   public String errorSource;
   @XmlAttribute(name="errorDebug")
   @XmlSchemaType(name = "anySimpleType")
   public String errorDebug;
   @XmlAttribute(name="errorText")
   @XmlSchemaType(name = "anySimpleType")
   public String errorText;

   public String getError() { return error; }

   public String getErrorDebug() { return errorDebug; }

   public String getErrorSource() { return errorSource; }

   public String getErrorText() { return errorText; }

   public void setError(String error) { this.error = error; }

   public void setErrorDebug(String errorDebug) { this.errorDebug = errorDebug; }

   public void setErrorSource(String errorSource) { this.errorSource = errorSource; }

   public void setErrorText(String errorText) { this.errorText = errorText; }
   
    @Override
    public String toString() {
        // Adds no brackets or class name because subclasses wrap the fragment; all four fields
        // always appear, with null ones printed as null.
        StringBuilder builder = new StringBuilder();
        builder.append("error=");
        builder.append(error);
        builder.append(", errorSource=");
        builder.append(errorSource);
        builder.append(", errorDebug=");
        builder.append(errorDebug);
        builder.append(", errorText=");
        builder.append(errorText);
        return builder.toString();
    }
   
}
