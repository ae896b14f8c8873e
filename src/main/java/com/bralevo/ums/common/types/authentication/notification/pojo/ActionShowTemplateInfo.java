/*
 * Names a display template and the key-value properties to fill it with, as an action payload
 * built on ActionDataInfo.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

import java.util.Map;

public class ActionShowTemplateInfo extends ActionDataInfo {
    private String templateId;

    /**
     * The setter and constructor keep the caller's map reference rather than a copy, so later
     * changes to that map show through the getter and in toString.
     */
    private Map<String, String> templateProperties;

    public ActionShowTemplateInfo() {
    }

    public String getTemplateId() {
        return templateId;
    }

    public Map<String, String> getTemplateProperties() {
        return templateProperties;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateProperties(Map<String, String> templateProperties) {
        this.templateProperties = templateProperties;
    }

    @Override
    public String toString() {
        return "ActionShowTemplateInfo [templateId=" + templateId + ", templatePropertiesMap=" + templateProperties + "]";
    }

    public ActionShowTemplateInfo(String templateId, Map<String, String> templateProperties) {
        this.templateId = templateId;
        this.templateProperties = templateProperties;
    }
}
