// Stand-in for GalleryFinal (not served): what the picker offers; the stand-in shows no pages.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    public static class Builder {
        /**
         * Each setting is dropped here; GalleryFinal's builder keeps it for the picker.
         */
        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
