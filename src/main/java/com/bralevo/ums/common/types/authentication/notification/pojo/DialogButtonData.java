/*
 * Describes one button of a dialog as a serializable IData holder: its identity and label, an
 * action string, game and promo references, and three lists of follow-up items. It has no explicit
 * constructor, so the default no-argument one is used and every field starts as null until its
 * setter runs.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class DialogButtonData implements IData {
    
	/**
	 * An explicit value keeps Java serialization from computing one from the class shape, so
	 * adding a field does not by itself break reading older serialized buttons.
	 */
	private static final long serialVersionUID = 1L;
	private String action;
    /**
     * The three list fields keep the caller's list reference as given, so changes made to that
     * list later are visible through the getter.
     */
    private List<String> bonusTemplates;
    private String buttonId;
    private String buttonText;
    private String buttonType;
    private String gameCode;
    private String gamesuite;
    private List<String> openUrls;
    private String promoCode;
    private List<String> runHTCMDs;

    public String getAction() {
        return action;
    }

    public List<String> getBonusTemplates() {
        return bonusTemplates;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGamesuite() {
        return gamesuite;
    }

    public List<String> getOpenUrls() {
        return openUrls;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public List<String> getRunHTCMDs() {
        return runHTCMDs;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBonusTemplates(List<String> bonusTemplates) {
        this.bonusTemplates = bonusTemplates;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGamesuite(String gamesuite) {
        this.gamesuite = gamesuite;
    }

    public void setOpenUrls(List<String> openUrls) {
        this.openUrls = openUrls;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRunHTCMDs(List<String> runHTCMDs) {
        this.runHTCMDs = runHTCMDs;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration, starting with the button
        // id, text and type.
        return "DialogButtonData [buttonId=" + buttonId + ", buttonText=" + buttonText + ", buttonType=" + buttonType + ", openUrls=" + openUrls + ", runHTCMDs=" + runHTCMDs + ", bonusTemplates=" + bonusTemplates
                + ", action=" + action + ", gameCode=" + gameCode + ", promoCode=" + promoCode + ", gamesuite=" + gamesuite + "]";
    }

}
