/*
 * Binds a CompositeResponse element that bundles several sub-responses in one document, together
 * with a date string, an elapsed count and the inherited error attributes. The responses list
 * holds mixed types: when reading, JAXB picks each entry's class from its element name, and when
 * writing it picks the element name from the entry's class, keeping document order. Callers read
 * or append entries through getResponses, which creates the list on first use.
 */
package com.bralevo.casino.common.types.gts.pojo.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Composite Response includes an array of multiple Response Objects: Any configured Response Types,
 * Authentication Response, Balance Response.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement(name = "CompositeResponse")
@XmlType(name = "")
public class GtsCommonCompositeResponse extends Errorable {

    /**
     * Each entry pairs one child element name with one class; a new sub-response type needs its
     * own pair here, because an object whose class is not listed has no element name mapped to it.
     */
    @XmlElements({
        @XmlElement(name = "CustomerBalanceResponse", type=CustomerBalanceInfo.class),
        @XmlElement(name = "CustomerFunBalanceResponse", type=CustomerFunBalanceInfo.class),
        @XmlElement(name = "CustomerAuthenticateResponse", type=CustomerAuthenticateInfo.class),
        @XmlElement(name = "UMSAuthenticateResponse", type=UMSAuthenticateResponse.class),
        @XmlElement(name = "KeepAliveResponse", type=KeepAliveResponse.class),
        @XmlElement(name = "BOLoginResponse", type=BOLoginResponse.class),
        @XmlElement(name = "BOSetTestCaseResponse", type=BOSetTestCaseResponse.class),

        @XmlElement(name = "EEGConfigResponse", type=CommonEEGConfigResponse.class),
        @XmlElement(name = "EEGCloseGameResponse", type=CommonEEGCloseGameResponse.class),
        @XmlElement(name = "EEGLoadOddsResponse", type=CommonEEGLoadOddsResponse.class),
        @XmlElement(name = "EEGLoadReelsResponse", type=CommonEEGLoadReelsResponse.class),
        @XmlElement(name = "EEGSettleBetsResponse", type=CommonEEGSettleBetsResponse.class),
        @XmlElement(name = "EEGPlaceBetsResponse", type=CommonEEGPlaceBetsResponse.class),
        @XmlElement(name = "EEGSaveStateResponse", type=CommonEEGSaveStateResponse.class),
        @XmlElement(name = "EEGLoadWinLinesResponse", type=CommonEEGLoadWinLinesResponse.class)
    })
    public List<Object> responses;
    /**
     * date is an untyped string in the schema, so binding performs no date parsing or format
     * check.
     */
    @XmlAttribute(name = "date", required = true)
    @XmlSchemaType(name = "anySimpleType")
    public String date;
    /**
     * elapsed is required in the schema and held as a boxed Long, so it is null if absent from
     * parsed input.
     */
    @XmlAttribute(name = "elapsed", required = true)
    public Long elapsed;

    public String getDate() { return date; }

    public Long getElapsed() { return elapsed; }

    /**
     * Lazily creates the list, so callers never get null and additions to the returned list are
     * marshalled.
     */
    public List<Object> getResponses() {
        if (responses == null) {
            responses = new ArrayList<Object>();
        }
        return this.responses;
    }

    public void setDate(String date) { this.date = date; }

    public void setElapsed(Long elapsed) { this.elapsed = elapsed; }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GtsCommonCompositeResponse [responses=");
        // A null or empty list prints nothing after responses=. Every entry is followed by a
        // comma, including the last, so two entries A and B give responses=[A,B,], date=...
        if (responses != null && !responses.isEmpty()) {
            builder.append("[");
            for (Object obj:responses) {
                builder.append(obj);
                builder.append(",");
            }
            builder.append("]");
        }
        builder.append(", date=");
        builder.append(date);
        builder.append(", elapsed=");
        builder.append(elapsed);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
