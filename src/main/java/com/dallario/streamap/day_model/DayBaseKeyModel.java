/*
 * Holds four string identifiers, built fluently through Builder or changed later through setters.
 * builder() returns a fresh Builder, each chained call stores one value and returns the same
 * Builder, and build() copies all four into a new DayBaseKeyModel. Any value never set stays null.
 */
package com.dallario.streamap.day_model;

import java.io.Serializable;

/**
 * Serializable, so all four string fields are written when an instance is serialized, while
 * Builder itself does not implement Serializable.
 */
public class DayBaseKeyModel implements Serializable {

    private String firebaseToken;
    private String appsFlyerId;
    private String adid;
    private String kochavaId;

    /**
     * The fields are read from the builder once, so later calls on the same Builder do not change
     * an object it already built.
     */
    public DayBaseKeyModel(Builder builder) {
        this.firebaseToken = builder.firebaseToken;
        this.appsFlyerId = builder.appsFlyerId;
        this.adid = builder.adid;
        this.kochavaId = builder.kochavaId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String firebaseToken;
        private String appsFlyerId;
        private String adid;
        private String kochavaId;

        public Builder firebaseToken(String firebaseToken) {
           this.firebaseToken = firebaseToken;
            return this;
        }

        /**
         * Named afID, but it fills the appsFlyerId field that getAppsFlyerId later returns.
         */
        public Builder afID(String appsFlyerId) {
            this.appsFlyerId = appsFlyerId;
            return this;
        }

        public Builder adid(String adid) {
            this.adid = adid;
            return this;
        }

        public Builder kochavaId(String kochavaId) {
            this.kochavaId = kochavaId;
            return this;
        }

        public DayBaseKeyModel build() {
            return new DayBaseKeyModel(this);
        }
    }

    public String getAdid() {
        return adid;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getKochavaId() {
        return kochavaId;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setKochavaId(String kochavaId) {
        this.kochavaId = kochavaId;
    }
}
