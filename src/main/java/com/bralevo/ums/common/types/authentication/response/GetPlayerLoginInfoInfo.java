/*
 * Returns a player's login data as a string map, with a data version and change date. It overrides
 * the correlation id accessors to read and write the inherited correlationId field directly. It
 * can be built empty or with all three values through the setters.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.Map;

public class GetPlayerLoginInfoInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Long, so null means no version was supplied.
     */
    private Long dataVersion;
    private Map<String, String> playerDataMap;
    private String changeDate;

    @SuppressWarnings("unused")
    public GetPlayerLoginInfoInfo() {
    }

    @SuppressWarnings("unused")
    public GetPlayerLoginInfoInfo(Long dataVersion, Map<String, String> playerDataMap, String changeDate) {
        setDataVersion(dataVersion);
        setPlayerDataMap(playerDataMap);
        setChangeDate(changeDate);
    }

    public String getChangeDate() {
        return changeDate;
    }

    /**
     * Reads the correlationId field declared in the superclass, which must therefore stay visible
     * to subclasses.
     */
    @Override
    public String getCorrelationId() {
        return correlationId;
    }

    public Long getDataVersion() {
        return dataVersion;
    }

    public Map<String, String> getPlayerDataMap() {
        return playerDataMap;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setPlayerDataMap(Map<String, String> playerDataMap) {
        this.playerDataMap = playerDataMap;
    }

    @Override
    public String toString() {
        // Prints correlationId explicitly, and then the superclass string as well.
        return "GetPlayerLoginInfoInfo [dataVersion=" + this.dataVersion + ", playerDataMap=" + this.playerDataMap + ", changeDate=" + this.changeDate +
                        ", correlationId=" + this.correlationId + ", [" + super.toString() + "]" + "]";
    }
}
