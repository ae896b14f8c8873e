/*
 * Stand-in for ALog (ua.pp.ihorzak.alog), a logging library that is not served. The app only
 * initialises it (its own Logger writes the lines), so this keeps the configuration given.
 */
package ua.pp.ihorzak.alog;

public final class ALog {

    private static volatile ALogConfiguration configuration = ALogConfiguration.builder().build();

    private ALog() {
    }

    public static void initialize(ALogConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("ALog configuration must not be null");
        }
        ALog.configuration = configuration;
    }
}
