package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.gts.pojo.response.Errorable;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Errorable supplies the error fields, so a composite can report a failure even when the responses
 * list is empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CompositeResponse")
public class CommonFOCompositeResponse
    extends Errorable
{

    /**
     * The element name picks the Java class when reading, and the object's class picks the element
     * name when writing. An object of any other class in the list cannot be marshalled.
     */
    @XmlElements({
        @XmlElement(name = "FOConfigResponse", type = CommonPojoFOConfigResponse.class),
        @XmlElement(name = "FOOpenGameResponse", type = CommonPojoFOOpenGameResponse.class),
        @XmlElement(name = "FOLoadOddsResponse", type = CommonPojoFOLoadOddsResponse.class),
        @XmlElement(name = "FOPlaceBetsResponse", type = CommonPojoFOPlaceBetsResponse.class),
        @XmlElement(name = "FOSettleBetsResponse", type = CommonPojoFOSettleBetsResponse.class),
        @XmlElement(name = "FOCloseGameResponse", type = CommonPojoFOCloseGameResponse.class),
        @XmlElement(name = "FOLoadResultsResponse", type = CommonPojoFOLoadResultsResponse.class),
        @XmlElement(name = "FOSaveStateResponse", type = CommonPojoFOSaveStateResponse.class)
    })
    public List<Object> responses = new ArrayList<Object>();

    /**
     * Gets the value of the responses property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getResponses().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommonPojoFOConfigResponse }
     * {@link CommonPojoFOOpenGameResponse }
     * {@link CommonPojoFOLoadOddsResponse }
     * {@link CommonPojoFOPlaceBetsResponse }
     * {@link CommonPojoFOSettleBetsResponse }
     * {@link CommonPojoFOCloseGameResponse }
     * {@link CommonPojoFOLoadResultsResponse }
     * {@link CommonPojoFOSaveStateResponse }
     *
     *
     */
    public List<Object> getResponses() {
        return responses;
    }
    
    public void setResponses(List<Object> responses) {
        // This replaces the live list outright. A null argument leaves getResponses returning
        // null, since the getter does not rebuild the list.
        this.responses = responses;
    }

    @Override
    public String toString() {
        return "CompositeResponse [responses=" + responses + "]";
    }
    
}
