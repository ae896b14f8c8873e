/*
 * Carries a generic casino command: an optional numeric command id plus a list of string
 * parameters, both filled through setters after the no-argument constructor. The constructor
 * passes the message id from the casino message enum to the game-request base. toString formats
 * the parameter list with its own helper rather than the list's default text.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ICommonRequest;

import java.util.List;

public class CommonRequest extends AbstractGameRequest implements ICommonRequest {
    private static final long serialVersionUID = 945796800471797244L;
    public static final int ID = MessagesEnumCasino.CasinoCommonRequest.getId();

    private Long commandId;
    private List<String> params;

    public CommonRequest() {
        super(ID);
    }

    @Override
    public Long getCommandId() {
        return commandId;
    }

    @Override
    public List<String> getParams() {
        return params;
    }

    public void setCommandId(Long commandId) {
        this.commandId = commandId;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The parameter list goes through the private helper, so a null list prints as "params="
        // with nothing after it, not "params=null".
        return "CommonRequest [commandId=" + commandId + ", params=" + toString(params) +  ", " + super.toString() + "]";
    }

    /**
     * Joins the elements as "[a,b,c]", with a comma only between elements and no spaces. A null
     * list gives "", and an empty list gives "[]". For example, ["x","y"] gives "[x,y]" and ["x"]
     * gives "[x]".
     */
    private String toString(List<String> stringList){
        if (stringList == null){
            return "";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < stringList.size(); i++) {
            sb.append(stringList.get(i));
            if (stringList.size() != i + 1){
                sb.append(",");
            }
        }
        return sb.append("]").toString();
    }
}
