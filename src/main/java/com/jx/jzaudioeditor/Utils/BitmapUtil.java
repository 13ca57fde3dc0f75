/*
 * Converts between Bitmap and byte arrays so images can be stored as binary data. Encoding writes
 * PNG and re-encodes with falling quality values while the output stays above 350 KB. Decoding
 * reads the bytes back through BitmapFactory. Either method returns null when an IOException is
 * caught.
 */
package com.jx.jzaudioeditor.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Bitmap转换工具类
 */

public class BitmapUtil {

    /**
     * 文件大小最大值（KB）
     */
    private static final int MAX_ICON_SIZE_KB = 350;


    /**
     * Bitmap转换成可用文件，Blob（二进制类型）
     *
     * @param bmp
     * @return
     */
    public static byte[] getByteFromBitmap(Bitmap bmp) {
        // The starting quality of 100 is the highest value that Bitmap.compress accepts.
        int options = 100;
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, options, output);
            // The size is measured in whole KB, so any output under 351 * 1024 bytes ends the
            // loop. Quality is decremented after each compress, so the passes run 100, 100, 90 and
            // so on down to 0. The loop then stops at -10 even if the output is still large.
            while (output.toByteArray().length / 1024 > MAX_ICON_SIZE_KB && options >= 0) {
                //压缩每次递减10
                output.reset();
                bmp.compress(Bitmap.CompressFormat.PNG, options, output);
                options -= 10;
            }
            // ByteArrayOutputStream keeps its buffer after close, so toByteArray still returns the
            // data.
            output.flush();
            output.close();
            return output.toByteArray();
        } catch (IOException io) {
            io.printStackTrace();
            return null;
        }
    }


    /**
     * 可用文件转Bitmap
     *
     * @param temp
     * @return
     */
    public static Bitmap getBitmapFromByte(byte[] temp) {
        try {
            SoftReference<Bitmap> smallIcon;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, with no downscaling.
            options.inSampleSize = 1;
            InputStream inputStream = null;
            inputStream = new ByteArrayInputStream(temp);
            // decodeStream returns null for bytes that are not a decodable image, and this method
            // then returns null. A null array throws before this line, when the stream is built.
            Bitmap pic = BitmapFactory.decodeStream(inputStream, null, options);

            smallIcon = new SoftReference<>(pic);
            // pic is still strongly referenced here, so get() returns that same decoded bitmap.
            Bitmap tmpLogoBtm = smallIcon.get();
            inputStream.close();
            return tmpLogoBtm;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
