/*
 * Response payload that lists the regulation status records for a casino regulation, each a
 * CasinoRegulationStatusData, and holds the regulation itself as a string.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetCasinoRegulationStatusesInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private String                                  casinoRegulation;
    /**
     * Not initialised, so it is null until setCasinoRegulationStatuses runs. The setter and getter
     * pass the same list reference through without copying it.
     */
    private List<CasinoRegulationStatusData>        casinoRegulationStatuses;

    public String getCasinoRegulation() {
        return casinoRegulation;
    }

    public List<CasinoRegulationStatusData> getCasinoRegulationStatuses() {
        return casinoRegulationStatuses;
    }

    public void setCasinoRegulation(String casinoRegulation) {
        this.casinoRegulation = casinoRegulation;
    }

    public void setCasinoRegulationStatuses(List<CasinoRegulationStatusData> casinoRegulationStatuses) {
        this.casinoRegulationStatuses = casinoRegulationStatuses;
    }

    @Override
    public String toString() {
        // The list's own toString renders each element with CasinoRegulationStatusData.toString,
        // so every record adds its eleven field values to the output.
        return "GetCasinoRegulationStatusesInfo [casinoRegulationStatuses=" +
                casinoRegulationStatuses +
                ", casinoRegulation=" +
                casinoRegulation +
                ", [" +
                super.toString() +
                "]]";
    }
}
