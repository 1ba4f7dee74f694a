/*
 * Holds log category strings; the fields are static but not final, so any code can reassign them.
 */
package com.example.bbxpc.myapplication.Bean;

public class LogType {
    public static String ERROR = "error";
    public static String http = "http";
    public static String INIT = "init";

}
