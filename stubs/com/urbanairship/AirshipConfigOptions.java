/*
 * Stand-in for Urban Airship's AirshipConfigOptions (com.urbanairship), which is not served: the
 * keys and settings UAirship.takeOff takes.
 */
package com.urbanairship;

public class AirshipConfigOptions {

    private final String developmentAppKey;
    private final String developmentAppSecret;
    /**
     * Stored but applied to no logging here; Airship sets its log level from it when not in
     * production.
     */
    private final int developmentLogLevel;
    private final String productionAppKey;
    private final String productionAppSecret;
    private final String notificationChannel;
    private final boolean inProduction;

    private AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        developmentLogLevel = builder.developmentLogLevel;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        notificationChannel = builder.notificationChannel;
        inProduction = builder.inProduction;
    }

    /** The key of the mode in use: the production key when inProduction, else the development key. */
    String appKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    public static class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private int developmentLogLevel;
        private String productionAppKey;
        private String productionAppSecret;
        private String notificationChannel;
        private boolean inProduction;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setDevelopmentLogLevel(int developmentLogLevel) {
            this.developmentLogLevel = developmentLogLevel;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
