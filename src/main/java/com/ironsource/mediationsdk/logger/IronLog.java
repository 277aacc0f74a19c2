/*
 * Single-level logger that prints to standard output, prefixed "V/INTERNAL: " or "E/INTERNAL: ".
 */
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        System.out.println("V/" + name() + ": " + message);
    }

    public void error(String message) {
        System.out.println("E/" + name() + ": " + message);
    }
}
