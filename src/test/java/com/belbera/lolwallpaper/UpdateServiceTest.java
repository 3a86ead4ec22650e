/*
 * Serves 20000 seeded random bytes on loopback through HomeScreensTest.serve and stores an
 * UpdateResponse where the tile screen would. It then starts UpdateService through Robolectric.
 * IntentService handles the intent on its own worker thread, so runService polls until the service
 * stops itself. The tests then check the saved file, the installer intent and the notification,
 * whose RemoteViews are inflated to read their text.
 */
package com.belbera.lolwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.belbera.tfboyswallpaper.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/** The download of the update that a home screen found. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
	/**
	 * 20000 bytes need more than one 8192-byte read, so the copy loop and the percent steps run
	 * several times.
	 */
	private final byte[] apk = new byte[20000];
	private HttpServer server;
	private Application application;

	@Before
	public void setUp() throws Exception {
		// The fixed seed 7 gives the same bytes on every run.
		new Random(7).nextBytes(apk);
		server = HomeScreensTest.serve("/app.apk", apk);
		application = RuntimeEnvironment.getApplication();
		// Storage must read as mounted for FileTool to create the target file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clears the static field that runService sets, so that no later test sees this update.
		MainActivity1.updateResponse = null;
	}

	/** Stores the update as the tile screen does, then starts the service as it does. */
	private void runService(String path) throws Exception {
		UpdateResponse update = new UpdateResponse();
		update.version = "2.0";
		update.path = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		MainActivity1.updateResponse = update;
		UpdateService service = Robolectric.buildService(UpdateService.class,
				new Intent(application, UpdateService.class)).create().startCommand(0, 1).get();
		// Polls up to 1000 times at 10 ms, about 10 s in all.
		for (int i = 0; i < 1000 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(10);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	private String notificationText(int id) {
		NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 matches the service's notification id, and apply inflates the RemoteViews into a
		// real view tree.
		View view = shadowOf(manager).getNotification(1).contentView.apply(application, null);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void downloadsTheApkAndOpensTheInstaller() throws Exception {
		runService("/app.apk");
		// Version "2.0" becomes calculate/update_2.0.apk under external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "calculate/update_2.0.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		Intent install = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The last notification, shown after a good download, reads 100%.
		assertEquals("100%", notificationText(R.id.notificationPercent));
	}

	@Test
	public void missingApkOpensNoInstaller() throws Exception {
		// No context serves this path, so the server answers 404, getInputStream throws, and the
		// service takes its failure path.
		runService("/missing.apk");
		assertNull(shadowOf(application).getNextStartedActivity());
		assertEquals("下载失败", notificationText(R.id.notificationTitle));
	}
}
