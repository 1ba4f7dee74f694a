/*
 * Checks the app's log file, mylog.txt under the log folder of SDUtils.getAPPPath(app). One test
 * checks that LogUtils writes to it and that the uncaught-exception handler appends crash traces
 * to it; the other checks that initLog deletes a file that has reached full size.
 */
package com.example.bbxpc.myapplication;

import com.obdalia.myutils.Utils.LogUtils;
import com.obdalia.myutils.Utils.SDUtils;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {
    private File log() {
        return new File(SDUtils.getAPPPath(app) + File.separator + "log", "mylog.txt");
    }

    @Test
    public void startWritesTheLogAndCrashesIntoIt() throws Exception {
        LogUtils.d("tag", "started");
        // The installed handler is called directly with a fresh exception instead of having one
        // thrown, so the test thread survives to read the file.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        String text = new String(Files.readAllBytes(log().toPath()));
        assertTrue(text.contains("started"));
        assertTrue(text.contains("IllegalStateException: boom"));
    }

    @Test
    public void aFullLogIsDeletedAtStart() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(log(), "rw")) {
            // Grows the file to 5120000 bytes, a size initLog treats as full and deletes.
            file.setLength(5120000);
        }
        app.initLog();
        assertFalse(log().exists());
    }
}
