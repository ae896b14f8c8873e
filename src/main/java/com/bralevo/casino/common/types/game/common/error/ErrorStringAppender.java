/*
 * A static helper, which cannot be instantiated, that appends a string and a closing character to
 * a builder and returns the full text.
 */
package com.bralevo.casino.common.types.game.common.error;

public final class ErrorStringAppender {
    private ErrorStringAppender() {
    }

    public static String appendAndClose(StringBuilder builder, String errorString, char closeChar) {
        builder.append(errorString);
        builder.append(closeChar);
        return builder.toString();
    }
}
