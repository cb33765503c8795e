/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk;

import java.util.Properties;

/**
 * The host's key/value config.
 */
public class SDKParams {
    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    /**
     * The value, or null when the key is absent.
     */
    public String getString(String key) {
        return properties.getProperty(key);
    }

    /**
     * The value as an int, or 0 when the key is absent.
     */
    public int getInt(String key) {
        String value = getString(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }
}
