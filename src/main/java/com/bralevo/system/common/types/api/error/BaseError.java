/*
 * Holds an error code, a message, and the code and name of the command that failed. Construction
 * resolves the numeric code through ErrorCode, so the message starts as that constant's name. The
 * setters can later overwrite any field, and setErrorCode does not recompute the message.
 */
package com.bralevo.system.common.types.api.error;

import com.bralevo.core.common.types.api.IError;

public abstract class BaseError implements IError {

    private int errorCode;
    private String message;
    private long commandCode;
    private String commandName;

    public long getCommandCode() {
        return commandCode;
    }

    public String getCommandName() {
        return commandName;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setCommandCode(long commandCode) {
        this.commandCode = commandCode;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BaseError [errorCode=").append(errorCode).append(", message=").append(message).append(", commandCode=")
            .append(commandCode).append(", commandName=").append(commandName).append("]");
        return builder.toString();
    }

    /**
     * Leaves the command code at 0 and the command name null, for errors not tied to a command.
     */
    public BaseError(int errorCode) {
        this(errorCode, 0, null);
    }

    public BaseError(int errorCode, int commandCode, String commandName) {
        this.errorCode = errorCode;
        // The int argument widens to the long field, so every command code passed here fits within
        // int range.
        this.commandCode = commandCode;
        this.commandName = commandName;
        // For example, errorCode 17 gives the message ERR_NOTFOUND, while a code not listed in
        // ErrorCode, such as 9999, gives ERR_UNKNOWN_ERROR_CODE instead of failing.
        this.message = ErrorCode.get(errorCode).name();
    }
    
}
