/*
 * Reads the picture's size first, then decodes it with a power-of-two subsample, scales it to the
 * exact target and writes a JPEG into an images folder under the app's files directory.
 */
package com.soldelor.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import co.soldelor.android.AppUtils;

/**
 * Scales a picture down to at most 816 x 612 (either way round) and saves it as a JPEG (quality 80)
 * in the app's files; returns the new file's path, or the given path if it cannot be read.
 */
public class ImageCompressor {
    private static final float MAX_LONG = 816f;
    private static final float MAX_SHORT = 612f;

    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    /** imageUri is a file path or a file/content URI. */
    public String compressImage(String imageUri) {
        String path = imageUri.startsWith("content:") || imageUri.startsWith("file:")
                ? AppUtils.getRealPathFromUri(Uri.parse(imageUri)) : imageUri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds-only decode loads no pixels, and a non-positive size means the file could not
        // be read.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // Capping at 1 stops small pictures from being enlarged. Example: a 4000x3000 picture
        // gives min(816/4000, 612/3000) = 0.204.
        float scale = Math.min(1f, Math.min(MAX_LONG / longSide, MAX_SHORT / shortSide));
        int sample = 1;
        // For 4000 at scale 0.204 the target is 816: halving to 2000 and then 1000 stays at or
        // above 816, but 500 would not, so sample ends at 4 and the decode is 1000x750.
        while (longSide / (sample * 2) >= longSide * scale) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return path;
        }
        // The exact resize yields 816x612 in the example; Math.max keeps each side at least 1
        // pixel for very thin pictures.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(out);
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the original path is returned, so callers always receive a
            // usable path.
            return path;
        }
        return out.getAbsolutePath();
    }
}
