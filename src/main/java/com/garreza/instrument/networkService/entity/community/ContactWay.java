/*
 * Holds one key and value pair; both getters return "" instead of null, so a missing key or value
 * reads as empty text.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * A customer-service setting: confKey names it (e.g. app_customer_service_phone), confValue holds it.
 */
public class ContactWay {

    private String confKey;
    private String confValue;

    public ContactWay() {
    }

    public String getConfKey() {
        return confKey == null ? "" : confKey;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public String getConfValue() {
        // Empty text, never null, when the value was not set.
        return confValue == null ? "" : confValue;
    }

    public void setConfValue(String confValue) {
        this.confValue = confValue;
    }
}
