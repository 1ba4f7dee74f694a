/*
 * Lists the three platforms that authorization results are reported for.
 */
package com.obdalia.OAuth;

public enum AuthPlatform {
    QQ,
    WX,
    SINA
}
