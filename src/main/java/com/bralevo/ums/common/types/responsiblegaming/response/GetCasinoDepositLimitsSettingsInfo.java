/*
 * Carries casino deposit limit settings: the time periods on offer and the default ones, a list of
 * predefined limits with a type string, and six Integer flags. Every field is a boxed or reference
 * type, so null tells a caller that a value was never set, which a primitive could not express.
 * The class only stores values. It neither validates flag values nor checks that the default
 * periods appear among the available ones.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetCasinoDepositLimitsSettingsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Flags are Integer rather than boolean, so whatever number the source sends is kept; nothing
     * here limits them to zero or one.
     */
    private Integer allPeriodsRequired;
    private Integer allowLimitsOverDefault;
    /**
     * Period names are plain strings; no enum or format check is applied to them.
     */
    private List<String> availableTimePeriods;
    private List<String> defaultPeriods;
    private Integer isEnabled;
    private Integer multiplePeriodsEnabled;
    private Integer noLimitsAllowed;
    private Integer playerMustSetLimits;
    /**
     * Stored apart from predefinedType; nothing here ties the type string to the entries in this
     * list.
     */
    private List<PredefinedDepositLimitsData> predefinedLimits;
    private String predefinedType;

    public Integer getAllPeriodsRequired() {
        return this.allPeriodsRequired;
    }

    public Integer getAllowLimitsOverDefault() {
        return this.allowLimitsOverDefault;
    }

    public List<String> getAvailableTimePeriods() {
        return this.availableTimePeriods;
    }

    public List<String> getDefaultPeriods() {
        return this.defaultPeriods;
    }

    public Integer getIsEnabled() {
        return this.isEnabled;
    }

    public Integer getMultiplePeriodsEnabled() {
        return this.multiplePeriodsEnabled;
    }

    public Integer getNoLimitsAllowed() {
        return this.noLimitsAllowed;
    }

    public Integer getPlayerMustSetLimits() {
        return this.playerMustSetLimits;
    }

    /**
     * Returns the held list reference, so edits by a caller change this object's state.
     */
    public List<PredefinedDepositLimitsData> getPredefinedLimits() {
        return this.predefinedLimits;
    }

    public String getPredefinedType() {
        return this.predefinedType;
    }

    public void setAllPeriodsRequired(Integer allPeriodsRequired) {
        this.allPeriodsRequired = allPeriodsRequired;
    }

    public void setAllowLimitsOverDefault(Integer allowLimitsOverDefault) {
        this.allowLimitsOverDefault = allowLimitsOverDefault;
    }

    public void setAvailableTimePeriods(List<String> availableTimePeriods) {
        this.availableTimePeriods = availableTimePeriods;
    }

    public void setDefaultPeriods(List<String> defaultPeriods) {
        this.defaultPeriods = defaultPeriods;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setMultiplePeriodsEnabled(Integer multiplePeriodsEnabled) {
        this.multiplePeriodsEnabled = multiplePeriodsEnabled;
    }

    public void setNoLimitsAllowed(Integer noLimitsAllowed) {
        this.noLimitsAllowed = noLimitsAllowed;
    }

    public void setPlayerMustSetLimits(Integer playerMustSetLimits) {
        this.playerMustSetLimits = playerMustSetLimits;
    }

    public void setPredefinedLimits(List<PredefinedDepositLimitsData> predefinedLimits) {
        this.predefinedLimits = predefinedLimits;
    }

    public void setPredefinedType(String predefinedType) {
        this.predefinedType = predefinedType;
    }

    @Override
    public String toString() {
        // Lists fields in a different order from their declaration, starting with predefinedLimits
        // and ending with allowLimitsOverDefault, then the base class text in brackets.
        return "GetCasinoDepositLimitsSettingsInfo " + "[predefinedLimits=" + this.predefinedLimits + ", " + "availableTimePeriods=" + this.availableTimePeriods + ", " + "defaultPeriods=" + this.defaultPeriods + ", " + "predefinedType=" + this.predefinedType + ", " + "isEnabled=" + this.isEnabled + ", " + "playerMustSetLimits=" + this.playerMustSetLimits + ", " + "multiplePeriodsEnabled=" + this.multiplePeriodsEnabled + ", " + "allPeriodsRequired=" + this.allPeriodsRequired + ", " + "noLimitsAllowed=" + this.noLimitsAllowed + ", " + "allowLimitsOverDefault=" + this.allowLimitsOverDefault + ", [" + super.toString() + "]" + "]";
    }

}
