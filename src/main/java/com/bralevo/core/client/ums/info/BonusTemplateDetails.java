/*
 * Describes a bonus template by name, description and a nested gaming context; all three start as
 * null and are set only through the setters.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;

public class BonusTemplateDetails implements IData {
    private String name;
    private String description;
    /**
     * Stored by reference: the setter keeps the given object and the getter returns that same
     * object, so later changes to it show through here.
     */
    private GamingContext gamingContext;

    public BonusTemplateDetails() {
    }

    public String getDescription() {
        return description;
    }

    public GamingContext getGamingContext() {
        return gamingContext;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGamingContext(GamingContext gamingContext) {
        this.gamingContext = gamingContext;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Name and description are printed inside single quotes; gamingContext is printed through
        // its own toString.
        return "BonusTemplateDetails{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", gamingContext=" + gamingContext +
                '}';
    }
}
