// Stand-in for GalleryFinal (not served): its global configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    public static class Builder {
        /**
         * Arguments are dropped here, unlike GalleryFinal, which keeps them.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig();
        }
    }
}
