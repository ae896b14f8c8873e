/*
 * Concrete error that only forwards its int code to AbstractCorrelationGameError and adds no state
 * of its own.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

/**
 * Error answering one mathless request, matched to it by the correlation id.
 */
public class CorrelationGameError extends AbstractCorrelationGameError {

    public CorrelationGameError(int code) {
        super(code);
    }
}
