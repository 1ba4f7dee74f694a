/*
 * Holds one string key for passing a tab position.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

public class TabsMsg {
    public static final String position = "position";
}
