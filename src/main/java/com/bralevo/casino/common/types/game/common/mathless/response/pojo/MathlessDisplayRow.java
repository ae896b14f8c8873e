package com.bralevo.casino.common.types.game.common.mathless.response.pojo;

import com.bralevo.core.common.types.api.IData;

/**
 * One row of the symbols displayed by a mathless game.
 */
public class MathlessDisplayRow implements IData {
}
