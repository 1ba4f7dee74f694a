// Stand-in for microlog4android's Logger (the library is not served): appends each debug message
// to the file that PropertyConfigurator configured.
package com.google.code.microlog4android;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Logger {
    public static File file;

    public synchronized void debug(Object message) {
        if (file == null)
            return;
        try (FileWriter writer = new FileWriter(file, true)) {
            // Written raw, without microlog's level prefix and line ending.
            writer.write(String.valueOf(message));
        } catch (IOException e) {
        }
    }
}
