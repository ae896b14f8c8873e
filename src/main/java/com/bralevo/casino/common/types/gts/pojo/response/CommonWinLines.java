/*
 * Wraps a WinLines XML element holding a sequence of Line children, each unmarshalled into a
 * CommonLine in document order.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "WinLines")
@XmlType(name = "", propOrder = {
    "line"
})
public class CommonWinLines implements IData {

    // Each repeated Line child becomes one list entry; with no Line children the field can stay
    // null until the getter is first called.
    @XmlElement(name = "Line")
    public List<CommonLine> line;

    // Creates the list lazily, so callers never get null and can add lines straight to the
    // returned live list, which is what gets marshalled.
    public List<CommonLine> getLine() {
        if (line == null) {
            line = new ArrayList<>();
        }
        return this.line;
    }

    public void setLine(List<CommonLine> line) { this.line = line; }

    @GwtIncompatible
    @Override
    public String toString() {
        return new StringBuilder("WinLines [line=")
                .append(this.line)
                .append("]")
                .toString();
    }
}
