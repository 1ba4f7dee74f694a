/*
 * Holds the app's server addresses in one lazily made instance, each read from a system property
 * when that instance is built. It also keeps the external storage path, read once when the class
 * loads.
 */
package com.example.bbxpc.myapplication.Bean;

import android.os.Environment;

/**
 * The servers' addresses are settings: the system property base_url (tests and the start command
 * point it at the server stand-in), else the stand-in's default port on this machine; base_url_v2
 * for the second backend (VIP, payment, programmes, categories, profile form), whose Api interfaces
 * take whole URLs, else v2/ on the first; download_url for the download page that settings opens,
 * else android_download/ on the first.
 */
public class Config {
    public static String PATH = Environment.getExternalStorageDirectory().getPath();
    /**
     * Made on the first getInstance() call and shared after that; synchronized so two threads
     * cannot each build one.
     */
    private static Config mConfig;
    public String BASE_URL = System.getProperty("base_url", "http://127.0.0.1:8080/");
    /**
     * Declared after BASE_URL so that its default can use it: with base_url set to "X/", this
     * defaults to "X/v2/".
     */
    public String BASE_URL_V2 = System.getProperty("base_url_v2", BASE_URL + "v2/");
    public String DOWNLOAD_URL = System.getProperty("download_url", BASE_URL + "android_download/");

    public static synchronized Config getInstance() {
        if (mConfig == null) {
            mConfig = new Config();
        }
        return mConfig;
    }
}
