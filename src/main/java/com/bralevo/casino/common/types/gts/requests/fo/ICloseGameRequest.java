package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOFinishSpinRequest messages.
 */
public interface ICloseGameRequest {
}
