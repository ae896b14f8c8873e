/*
 * Lists the KYC ID verification services available, alongside the inherited correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetKYCIdVerificationServicesInfo extends AbstractCorrelationIdInfo implements IInfo {
    /**
     * KYCServiceData comes from this same package, so no import is needed; its toString decides
     * how each entry prints here.
     */
    private List<KYCServiceData> services;

    public List<KYCServiceData> getServices() {
        return services;
    }

    public void setServices(List<KYCServiceData> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "GetKYCIdVerificationServicesInfo [services=" + this.services + ", [" + super.toString() + "]" + "]";
    }
}
