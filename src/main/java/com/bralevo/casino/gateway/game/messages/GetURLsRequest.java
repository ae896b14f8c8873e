/*
 * Asks for the URLs of the listed types, together with client context: casino name, platform,
 * skin, client type, referrer and language. It extends the core RequestMessage directly and uses a
 * UMS entry of the message enum for its id. Build it empty and call the setters, or pass the type
 * list to the second constructor. That constructor runs the first one, so the id is set either
 * way. Getters return the stored references themselves, so a caller sees the same list object that
 * was supplied.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGetUrlsRequest;
import com.bralevo.core.messages.api.RequestMessage;

import java.util.List;

public class GetURLsRequest extends RequestMessage implements IGetUrlsRequest {

    private static final long serialVersionUID = 1146973089129884813L;
    /**
     * Declared as Integer while sibling messages use int; it is unboxed when handed to super.
     */
    public static final Integer ID = MessagesEnumCasino.UMSGetURLSRequest.getId();

    public GetURLsRequest() {
        super(ID);
    }

    /**
     * this() runs first so the message id is set before the list is assigned. The list reference
     * is stored directly, so later changes to the caller's list show through getUrlTypeList.
     */
    public GetURLsRequest(List<String> urlTypeList) {
        this();
        this.urlTypeList = urlTypeList;
    }

    private String casinoName;
    private String clientPlatform;
    private String clientSkin;
    private String clientType;
    private String creferer;
    private String language;
    /**
     * Stays null when the no-argument constructor is used and setUrlTypeList is never called.
     */
    private List<String> urlTypeList;

    @Override
    public String getCasinoName() {
        return casinoName;
    }

    @Override
    public String getClientPlatform() {
        return clientPlatform;
    }

    @Override
    public String getClientSkin() {
        return clientSkin;
    }

    @Override
    public String getClientType() {
        return clientType;
    }

    @Override
    public String getCreferer() {
        return creferer;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public List<String> getUrlTypeList() {
        return urlTypeList;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    public void setClientSkin(String clientSkin) {
        this.clientSkin = clientSkin;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCreferer(String creferer) {
        this.creferer = creferer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUrlTypeList(List<String> urlTypeList) {
        this.urlTypeList = urlTypeList;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The list prints through List.toString, so ["a","b"] appears as "[a, b]" with a space
        // after the comma, and a null list as "null".
        return "GetURLsRequest [urlTypeList=" + urlTypeList + ", casinoName=" + casinoName + ", clientSkin=" + clientSkin + ", clientPlatform=" + clientPlatform + ", clientType="
                + clientType + ", language=" + language + ", creferer=" + creferer + ", " + super.toString() + "]";
    }

}
