package com.bralevo.casino.common.types.game.common.mathless.response.pojo;

import com.bralevo.core.common.types.api.IData;

/**
 * One scatter of a mathless win item.
 */
public class MathlessScatter implements IData {
}
