// Stand-in for GalleryFinal (not served): the picker's colours; the stand-in shows no pages.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static class Builder {
        /**
         * Colours are dropped here, unlike GalleryFinal, which keeps them.
         */
        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            return this;
        }

        public Builder setFabNornalColor(int color) {
            return this;
        }

        public Builder setFabPressedColor(int color) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
