/*
 * Saves a Bitmap as a JPEG in the app's private file storage and loads it back by file name. The
 * three-argument saveBitmap uses quality 100.
 */
package com.soldelor.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtils {

    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) throws IOException {
        saveBitmap(context, fileName, bitmap, 100);
    }

    /**
     * Does nothing when bitmap, fileName or context is null. MODE_PRIVATE replaces any existing
     * file of that name, and the JPEG is compressed into memory before a single write.
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap, int quality) throws IOException {
        if (bitmap != null && fileName != null && context != null) {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            try {
                fos.write(bos.toByteArray());
            } finally {
                fos.close();
            }
        }
    }

    /**
     * Returns null when the file is missing, memory runs out or the data does not decode. The
     * empty catch also absorbs the failure of closing a stream that was never opened.
     */
    public static Bitmap loadBitmap(Context context, String fileName) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(fileName);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (Exception e) {

            }
        }
        return bitmap;
    }
}
