package com.bralevo.core.common.types.api;

import java.io.Serializable;

/**
 * Marks a payload that the server sends back (the data of a response or notification).
 */
public interface IInfo extends Serializable {
}
