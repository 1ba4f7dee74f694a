package com.example.bbxpc.myapplication.Bean;

import android.os.Environment;

/**
 * The server's address is a setting: the system property base_url (tests and the start command
 * point it at the server stand-in), else the stand-in's default port on this machine.
 */
public class Config {
    public static String PATH = Environment.getExternalStorageDirectory().getPath();
    private static Config mConfig;
    public String BASE_URL = System.getProperty("base_url", "http://127.0.0.1:8080/");

    public static synchronized Config getInstance() {
        if (mConfig == null) {
            mConfig = new Config();
        }
        return mConfig;
    }
}
