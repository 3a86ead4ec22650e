/*
 * Carries the update that a home screen stored in its static updateResponse field from download to
 * install. onHandleIntent first builds the notification fields that show needs, then has
 * FileTool.createFile set up the target from the version and streams update.path into
 * FileTool.UPDATEAPK through download. show replaces the notification's RemoteViews each time the
 * progress text or bar changes. Any exception, including a null update, ends with a failure title
 * and no installer. Success shows 100% and hands the file to the package installer.
 */
package com.belbera.lolwallpaper;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.belbera.tfboyswallpaper.R;
import com.umeng.update.UpdateResponse;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update that a home screen found into FileTool.UPDATEAPK, with its progress in a
 * notification, then opens the package installer on it. Runs off the main thread and stops itself.
 */
public class UpdateService extends IntentService {
	/**
	 * Every show call notifies under this one id, so each progress step replaces the last
	 * notification instead of adding one.
	 */
	private static final int NOTIFICATION_ID = 1;
	/**
	 * Set at the top of onHandleIntent on each intent. show must not run before that.
	 */
	private NotificationManager notificationManager;
	private Notification notification;

	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The screen that found the update stored it; the tile screen's is used when the grid's is unset.
		UpdateResponse update = MainActivity.updateResponse != null ? MainActivity.updateResponse
				: MainActivity1.updateResponse;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, "正在下载新版本", System.currentTimeMillis());
		// Progress calls notify again many times, and this flag keeps only the first of them
		// sounding or vibrating.
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		show("正在下载新版本", 0);
		try {
			// A null update throws here, inside the try, and so ends like a failed download.
			FileTool.createFile("update_" + update.version);
			download(update.path);
		} catch (Exception e) {
			e.printStackTrace();
			show("下载失败", 0);
			// Returning here keeps the installer away from a partial or missing file.
			return;
		}
		show("下载完成", 100);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(FileTool.UPDATEAPK), "application/vnd.android.package-archive");
		// The installer is started from a service, not an activity, so it needs a new task.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
	}

	/**
	 * Copies the body in 8192-byte chunks and turns the byte count into a percent, closing the
	 * streams and the connection even when a read fails.
	 */
	private void download(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
		try {
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(FileTool.UPDATEAPK);
			// The length is -1 when the server sends none, and then the percent stays 0 until the
			// final show in onHandleIntent.
			int total = connection.getContentLength();
			int done = 0;
			int shown = 0;
			byte[] buffer = new byte[8192];
			try {
				for (int n; (n = input.read(buffer)) != -1;) {
					output.write(buffer, 0, n);
					done += n;
					// The long arithmetic keeps done * 100 from overflowing int on files above
					// about 21 MB. With total 20000, reads of 8192, 8192 and 3616 bytes give 40,
					// 81 and 100.
					int percent = total > 0 ? (int) (done * 100L / total) : 0;
					// Notifying only when the whole percent changes caps updates at about 101,
					// whatever the file size.
					if (percent != shown) {
						shown = percent;
						show("正在下载新版本", percent);
					}
				}
			} finally {
				output.close();
				input.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Builds fresh views each time. The percent drives both the text and a bar whose maximum is
	 * 100.
	 */
	private void show(String title, int percent) {
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_item);
		views.setImageViewResource(R.id.notificationImage, R.drawable.ic_launcher);
		views.setTextViewText(R.id.notificationTitle, title);
		views.setTextViewText(R.id.notificationPercent, percent + "%");
		views.setProgressBar(R.id.notificationProgress, 100, percent, false);
		notification.contentView = views;
		notificationManager.notify(NOTIFICATION_ID, notification);
	}
}
