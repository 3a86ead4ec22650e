/*
 * Stand-in for the update SDK (com.umeng.update) and its server, which no registry serves. It asks
 * the address in the system property "umeng.update.url" for the published update, a JSON object
 * with version_code, version, updateLog, path, target_size, size and proto_ver, and compares
 * version_code with the installed versionCode. It has no dialog of its own.
 */
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {
	private static final int STATUS_UPDATE = 0;
	private static final int STATUS_NO_UPDATE = 1;
	private static final int STATUS_NO_WIFI = 2;
	private static final int STATUS_FAILED = 3;

	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	/** The stand-in shows no dialog, so there is nothing to turn off. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Asks off the main thread; the answer goes to the listener set at the time it arrives. */
	public static void update(Context context) {
		final Context app = context.getApplicationContext();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpdateResponse response = null;
				int status;
				try {
					if (updateOnlyWifi && !wifiConnected(app)) {
						status = STATUS_NO_WIFI;
					} else {
						response = newerThanInstalled(app);
						status = response != null ? STATUS_UPDATE : STATUS_NO_UPDATE;
					}
				} catch (Exception e) {
					status = STATUS_FAILED;
				}
				final int updateStatus = status;
				final UpdateResponse update = response;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onUpdateReturned(updateStatus, update);
						}
					}
				});
			}
		}, "UmengUpdateAgent").start();
	}

	private static boolean wifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifi != null && wifi.isConnected();
	}

	/** The published update when its version_code is above the installed one, else null. */
	private static UpdateResponse newerThanInstalled(Context context) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(
				System.getProperty("umeng.update.url")).openConnection();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			InputStream input = connection.getInputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = input.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			input.close();
		} finally {
			connection.disconnect();
		}
		JSONObject json = new JSONObject(body.toString("UTF-8"));
		int installed = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionCode;
		if (json.getInt("version_code") <= installed) {
			return null;
		}
		UpdateResponse response = new UpdateResponse();
		response.version = json.getString("version");
		response.updateLog = json.optString("updateLog");
		response.path = json.getString("path");
		response.target_size = json.getString("target_size");
		response.size = json.optString("size");
		response.proto_ver = json.optString("proto_ver");
		return response;
	}
}
