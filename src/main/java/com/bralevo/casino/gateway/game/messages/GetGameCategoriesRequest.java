/*
 * Requests the game categories for one template type, set after the no-argument constructor passes
 * the enum's message id to the game-request base. The getter and setter are final, so subclasses
 * cannot change how the template type is stored or read. toString prints only the template type.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGetGameCategoriesRequest;

public class GetGameCategoriesRequest extends AbstractGameRequest implements IGetGameCategoriesRequest {

    private static final long serialVersionUID = -5387446362324141884L;
    public static final int ID = MessagesEnumCasino.GetGameCategoriesRequest.getId();

    public GetGameCategoriesRequest() {
        super(ID);
    }

    private String templateType;

    @Override
    public final String getTemplateType() {
        return templateType;
    }

    public final void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GetGameCategoriesRequest [" + "templateType=" + templateType + "]";
    }
}
