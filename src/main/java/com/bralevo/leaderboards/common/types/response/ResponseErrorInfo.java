/*
 * The base of the leaderboard error payloads. It holds a boxed error code and a message, both null
 * until set. The recursive bound on T lets each subclass's setters return that subclass, so
 * chained calls keep the concrete type.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Error code and message a leaderboard payload may carry; the setters return the payload itself.
 *
 * @param <T> the payload type
 */
public abstract class ResponseErrorInfo<T extends ResponseErrorInfo<T>> implements IInfo {

    private static final long serialVersionUID = 1L;

    private Integer errorCode;
    private String errorMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The unchecked cast holds only while each subclass passes itself as T, as
     * LeaderboardDetailsError does with ResponseErrorInfo<LeaderboardDetailsError>.
     */
    @SuppressWarnings("unchecked")
    public T setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return (T) this;
    }
}
