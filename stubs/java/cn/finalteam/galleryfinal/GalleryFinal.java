// Stand-in for GalleryFinal (not served): the camera and gallery a person would pick from are not
// here, so both hand back the picture file named by the setting galleryfinal.photo; without it,
// or when the file is missing, the callback hears a failure. The answer comes on the main thread.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * The config is ignored here, while GalleryFinal stores it for the picker pages.
     */
    public static void init(CoreConfig coreConfig) {
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, callback);
    }

    private static void pick(int requestCode, OnHanlderResultCallback callback) {
        String path = System.getProperty("galleryfinal.photo");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (path != null && new File(path).exists())
                callback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(path)));
            else
                callback.onHanlderFailure(requestCode, "没有可用的图片");
        });
    }
}
