/*
 * Stand-in for ALog's ALogConfiguration (ua.pp.ihorzak.alog), a logging library that is not served:
 * whether logging is on, whether lines get the thread name, and the default tag.
 */
package ua.pp.ihorzak.alog;

public final class ALogConfiguration {

    final boolean enabled;
    final boolean threadPrefixEnabled;
    final String tag;

    private ALogConfiguration(Builder builder) {
        enabled = builder.enabled;
        threadPrefixEnabled = builder.threadPrefixEnabled;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enabled = true;
        private boolean threadPrefixEnabled;
        private String tag;

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder threadPrefixEnabled(boolean threadPrefixEnabled) {
            this.threadPrefixEnabled = threadPrefixEnabled;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public ALogConfiguration build() {
            return new ALogConfiguration(this);
        }
    }
}
