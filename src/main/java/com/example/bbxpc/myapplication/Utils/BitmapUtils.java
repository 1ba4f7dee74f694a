/*
 * Writes a bitmap to a PNG file and puts it on an image view only once the write has succeeded.
 */
package com.example.bbxpc.myapplication.Utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Saves the picture as a PNG in the folder (made if missing), shows it in the view, and returns
     * the file, or null when it could not be written.
     */
    public static File saveMyBitmap(String dir, String fileName, Bitmap bitmap, ImageView view) {
        File folder = new File(dir);
        // The result is ignored; if the folder cannot be made, opening the file throws and the
        // method returns null.
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; an existing file with this
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        if (view != null)
            view.setImageBitmap(bitmap);
        return file;
    }
}
