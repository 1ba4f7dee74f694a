/*
 * Names the three kinds of authorization request reported alongside each platform.
 */
package com.obdalia.OAuth;

public enum AuthType {
    LOGIN,
    USERINFO,
    SHARE
}
