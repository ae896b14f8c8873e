/*
 * Pairs bonus template details with a correlation id string; both start null and are filled
 * through setters. Its toString nests the template's toString, which in turn nests the gaming
 * context, so one call prints the whole tree.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

public class GetBonusDetailsInfo implements IInfo {
    private BonusTemplateDetails bonusTemplate;
    private String correlationId;

    public GetBonusDetailsInfo() {
    }

    public BonusTemplateDetails getBonusTemplate() {
        return bonusTemplate;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setBonusTemplate(BonusTemplateDetails bonusTemplate) {
        this.bonusTemplate = bonusTemplate;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    public String toString() {
        return "GetBonusDetailsInfo [" +
                "bonusTemplate=" + bonusTemplate +
                ", correlationId=" + correlationId +
                ']';
    }
}
