// Stand-in for microlog4android's LoggerFactory: one logger for the app.
package com.google.code.microlog4android;

public class LoggerFactory {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
