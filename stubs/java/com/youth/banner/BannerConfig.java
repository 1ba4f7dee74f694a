// Stand-in for youth banner (not served): where the page dots go.
package com.youth.banner;

public class BannerConfig {
    public static final int RIGHT = 7;
}
