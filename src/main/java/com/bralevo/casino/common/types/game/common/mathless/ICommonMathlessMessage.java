/*
 * Implementers expose their type name through get_type, with the underscore kept as it stands.
 */
package com.bralevo.casino.common.types.game.common.mathless;

/**
 * A mathless message, named by its type.
 */
public interface ICommonMathlessMessage {

    String get_type();
}
