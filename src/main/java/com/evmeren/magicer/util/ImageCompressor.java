package com.evmeren.magicer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture for upload: scaled down to at most MAX_SIDE pixels on the longer side and
 * saved as a JPEG in the app's cache directory.
 */
public class ImageCompressor {

	private static final int MAX_SIDE = 640;
	private static final int QUALITY = 80;

	/**
	 * Returns the compressed file, or null when the path cannot be decoded or written.
	 */
	public static File compress(String path, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		// Power-of-two sampling first, e.g. 2560x1920 decodes at 640x480 with a sample size of 4.
		int sampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longSide > MAX_SIDE) {
			float scale = (float) MAX_SIDE / longSide;
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
			if (scaled != bitmap) {
				bitmap.recycle();
				bitmap = scaled;
			}
		}
		File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
			stream.flush();
			return out;
		} catch (Exception e) {
			return null;
		} finally {
			bitmap.recycle();
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
