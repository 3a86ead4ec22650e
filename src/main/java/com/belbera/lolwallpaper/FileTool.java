/*
 * Static helpers for files on external storage and in assets. Two folder getters create their
 * folder on first use, createImageName builds a name from the current time, and readFromAsset
 * returns a whole asset as UTF-8 text. createFile and buildFile each prepare a file under a
 * calculate folder. Both reassign the shared public DIR_UPDATEAPK, but only createFile sets
 * UPDATEAPK, so callers should read those fields only after the matching call.
 */
package com.belbera.lolwallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.http.util.EncodingUtils;

public class FileTool {
	/**
	 * Both folder Files are built once, when the class loads; nothing is created on disk until a
	 * getter runs.
	 */
	private static File DIR_CACHE = new File(Environment.getExternalStorageDirectory(), "haizeiwang/cache");
	private static File DIR_IMAGES = new File(Environment.getExternalStorageDirectory(), "haizeiwangNumber");
	/**
	 * Null until createFile runs while storage is mounted.
	 */
	public static File UPDATEAPK;
	public static File DIR_UPDATEAPK;
	public static void createFile(String name){
		// When storage is not mounted, nothing is created and both public fields keep their
		// earlier values.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			DIR_UPDATEAPK = new File(Environment.getExternalStorageDirectory()
					+ "/calculate");
			// The .apk extension is appended, so name "update" gives calculate/update.apk.
			UPDATEAPK = new File(DIR_UPDATEAPK + "/" + name+".apk");

			if (!DIR_UPDATEAPK.exists()) {
				DIR_UPDATEAPK.mkdirs();
			}
			// An existing file is kept as it is and is not emptied.
			if (!UPDATEAPK.exists()) {
				try {
					UPDATEAPK.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 从assets中读取的文件
	public static String readFromAsset(Context context, String path) {
		// An empty string is returned if opening, reading or decoding fails.
		String text = "";
		try {
			InputStream input = context.getResources().getAssets().open(path);
			// The buffer is sized from available() and filled by a single read.
			int size = input.available();

			byte[] buffer = new byte[size];
			input.read(buffer);

			text = EncodingUtils.getString(buffer, "UTF-8");

			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	// 返回缓存的文件夹的路径
	public static File getCachePath() {
		if (!DIR_CACHE.exists()) {
			DIR_CACHE.mkdirs();
		}
		return DIR_CACHE;
	}

	// 返回图片的路径
	public static File getImagesPath() {
		if (!DIR_IMAGES.exists()) {
			DIR_IMAGES.mkdirs();
		}
		return DIR_IMAGES;
	}

	// 返回图片的名字
	@SuppressLint("DefaultLocale")
	public static String createImageName() {
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, hence +1, so month index 2 prints as 03. Every field is
		// zero-padded, giving a 19-character name: IMG_ followed by YYYYMMDD_HHMMSS.
		String imageName = String
				.format("IMG_%04d%02d%02d_%02d%02d%02d",
						c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
						c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
						c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
		return imageName;
	}

	/**
	 * 清空calculate目录中的旧文件后新建文件
	 *
	 * @return 返回文件的路径
	 */
	public static String buildFile(String name) {
		String result = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			DIR_UPDATEAPK = new File(Environment.getExternalStorageDirectory()
					+ "/calculate");
			// This local shadows the static UPDATEAPK, so the field is left unchanged, and no
			// extension is added to name.
			File UPDATEAPK = new File(DIR_UPDATEAPK + "/" + name);
			if (!DIR_UPDATEAPK.exists()) {
				DIR_UPDATEAPK.mkdirs();
			}
			// Every entry already in the folder is deleted first, so the new file is normally the
			// only one left. An entry whose delete fails is simply kept.
			File[] existFile = DIR_UPDATEAPK.listFiles();
			if (existFile != null && existFile.length > 0) {
				try {
					for (File f : existFile) {
						f.delete();
					}
				} catch (Exception e) {

				}
			}
			// result stays null if storage is unmounted, if the file still exists, or if creation
			// throws.
			if (!UPDATEAPK.exists()) {
				try {
					UPDATEAPK.createNewFile();
					result = UPDATEAPK.getAbsolutePath();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
