/*
 * Binds a KeepAliveResponse element with a single optional Window child element.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "KeepAliveResponse")
@XmlType(name = "")
public class KeepAliveResponse implements IInfo {
    
    /**
     * Private, yet still bound, because field access makes JAXB read and write the field directly;
     * it stays null when no Window child is present.
     */
    @XmlElement(name="Window")
    private Window window;

    public Window getWindow() { return window; }

    public void setWindow(Window window) { this.window = window; }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints only the window, with no error fields, since this class does not extend
        // Errorable.
        StringBuilder builder = new StringBuilder();
        builder.append("KeepAliveResponse [window=");
        builder.append(window);
        builder.append("]");
        return builder.toString();
    }

}
