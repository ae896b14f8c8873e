package com.bralevo.system.common.types.api.connection;

/**
 * Builds nested bracketed toString output for the connection info classes.
 */
public final class ToStringHelper {

    /**
     * Appends value and valueSuffix to inner, then appends inner and closing to outer.
     */
    public static String join(StringBuilder inner, String value, String valueSuffix,
        StringBuilder outer, String closing) {

        // Both builders are changed in place, so callers should pass fresh builders.
        inner.append(value);
        inner.append(valueSuffix);
        outer.append(inner.toString());
        outer.append(closing);

        return outer.toString();
    }
}
