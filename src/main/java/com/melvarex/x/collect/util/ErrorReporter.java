/*
 * Sink for collector errors, each given as a code, a message and related permission names.
 */
package com.melvarex.x.collect.util;

/**
 * Receives the errors a collector meets, with the permissions that would have avoided them.
 */
public interface ErrorReporter {
    void report(String code, String msg, String... permissions);
}
