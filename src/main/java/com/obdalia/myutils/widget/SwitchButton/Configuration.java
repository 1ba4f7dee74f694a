/*
 * Plain settings that SwitchButton reads directly through package access; while a default flag is
 * true the matching colour here is ignored, so setOnColor only shows after
 * setOnDefaultBackgroundType(false).
 */
package com.obdalia.myutils.widget.SwitchButton;

/**
 * How a SwitchButton looks: the track colour when on and when off (the default colours when the
 * default background is chosen).
 */
public class Configuration {
    int onColor = 0xFF00FF00, offColor = 0xFFE3E3E3;
    boolean onDefaultBackground = true, offDefaultBackground = true;

    public void setOnDefaultBackgroundType(boolean isDefault) {
        onDefaultBackground = isDefault;
    }

    public void setOffDefaultBackgroundType(boolean isDefault) {
        offDefaultBackground = isDefault;
    }

    public void setOnColor(int color) {
        onColor = color;
    }

    public void setOffColor(int color) {
        offColor = color;
    }
}
