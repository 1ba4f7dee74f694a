// Stand-in for microlog4android's PropertyConfigurator: reads microlog.properties from the assets
// and points the logger at its FileAppender file, a path under the app's external files folder.
package com.google.code.microlog4android.config;

import android.content.Context;

import com.google.code.microlog4android.Logger;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public class PropertyConfigurator {
    private final Context context;

    private PropertyConfigurator(Context context) {
        this.context = context;
    }

    public static PropertyConfigurator getConfigurator(Context context) {
        return new PropertyConfigurator(context);
    }

    public void configure() {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("microlog.properties")) {
            properties.load(in);
            File dir = context.getExternalFilesDir(null);
            // Only the file path is read; microlog also takes level, formatter and appenders from
            // these properties.
            Logger.file = new File(dir != null ? dir : context.getFilesDir(), properties.getProperty("microlog.appender.FileAppender.File"));
        } catch (Exception e) {
        }
    }
}
