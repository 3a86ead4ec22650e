/*
 * Launches MainActivity and MainActivity1 with the launcher's intent and checks their category
 * navigation and their answer to the update check. The update tests serve a JSON answer from a
 * loopback HttpServer and point the umeng.update.url property at it. The check answers from a
 * thread named UmengUpdateAgent, so awaitAnswer joins that thread and then idles the main looper
 * before any assertion. tearDown clears the property, the server and both screens' static
 * updateResponse fields, which UpdateService reads, so that no answer carries into the next test.
 */
package com.belbera.lolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.belbera.tfboyswallpaper.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/** Both home screens, launched as the manifest starts them, and their update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
	/**
	 * Set only by publish, so it stays null in the navigation tests, hence the null check in
	 * tearDown.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		System.clearProperty("umeng.update.url");
		if (server != null) {
			server.stop(0);
		}
		MainActivity.updateResponse = null;
		MainActivity1.updateResponse = null;
	}

	/**
	 * setup() drives the screen through create, start and resume to visible, so its views are laid
	 * out and its update check has started.
	 */
	static <T extends Activity> T launch(Class<T> screen) {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void gridShowsCategoriesAndOpensTheTappedOne() {
		MainActivity activity = launch(MainActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// Three columns and four categories, with "全部" first and "王源" last.
		assertEquals(3, grid.getNumColumns());
		assertEquals(4, grid.getChildCount());
		assertEquals("全部", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
		assertEquals("王源", ((TextView) grid.getChildAt(3).findViewById(R.id.name)).getText().toString());

		// Position 2 is the third category. Its WallpaperVo goes to the detail screen under the
		// "data" extra.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("易烊千玺", ((WallpaperVo) started.getSerializableExtra("data")).getName());
	}

	@Test
	public void tileFourOpensItsCategory() {
		MainActivity1 activity = launch(MainActivity1.class);
		// The fourth tile opens the "王源" category with its ten big images.
		activity.findViewById(R.id.image4).performClick();
		WallpaperVo vo = (WallpaperVo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("data");
		assertEquals("王源", vo.getName());
		assertEquals(10, vo.getBigImage().size());
	}

	/** Serves body at path on a free loopback port. */
	static HttpServer serve(String path, byte[] body) throws Exception {
		// Port 0 lets the system pick a free port, which callers read back from getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, exchange -> {
			// Sending body.length as the length gives clients a real getContentLength, which
			// UpdateService uses for its percent.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Serves the published update, version code versionCode, on loopback. */
	private void publish(int versionCode) throws Exception {
		// version_code 2 counts as newer than the installed version and 1 does not, as the last
		// three tests show. Here the service is only recorded as started, never run, so path is
		// never fetched.
		server = serve("/update", ("{\"version_code\":" + versionCode + ",\"version\":\"2.0\",\"updateLog\":\"修复问题\","
				+ "\"path\":\"http://127.0.0.1/app.apk\",\"target_size\":\"3500000\",\"size\":\"3.5M\",\"proto_ver\":\"1\"}")
				.getBytes("UTF-8"));
		// The update check reads its address from this property.
		System.setProperty("umeng.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/update");
	}

	/** Waits for the update check's thread to end, then delivers its answer on the main thread. */
	private static void awaitAnswer() throws InterruptedException {
		// Finds the check's thread by name and waits at most 10 s. If no such thread exists, it
		// goes straight to idling.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("UmengUpdateAgent")) {
				thread.join(10000);
			}
		}
		// Idling runs the listener callback that the check posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newerVersionWithoutWifiAsksInANonCancellableDialog() throws Exception {
		publish(2);
		// Both screens are expected to answer the same way, so one loop checks each of them.
		List<Class<? extends Activity>> screens = List.of(MainActivity.class, MainActivity1.class);
		for (Class<? extends Activity> screen : screens) {
			Activity activity = launch(screen);
			awaitAnswer();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertFalse(shadowOf(dialog).isCancelable());
			assertEquals("发现新版本:2.0", ((TextView) dialog.findViewById(R.id.dialog_version)).getText().toString());
			// target_size 3500000 shows as 3M, so the size is rounded down to whole megabytes.
			assertEquals("安装包大小：3M", ((TextView) dialog.findViewById(R.id.size)).getText().toString());
			assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.updata_context)).getText().toString());

			// Accepting closes the dialog and starts UpdateService.
			dialog.findViewById(R.id.PositiveButton).performClick();
			assertFalse(dialog.isShowing());
			assertEquals(UpdateService.class.getName(),
					shadowOf(activity).getNextStartedService().getComponent().getClassName());
		}
	}

	@Test
	public void newerVersionOnWifiDownloadsWithoutAsking() throws Exception {
		publish(2);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With Wi-Fi connected, the screen shows a toast and downloads without a dialog.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = launch(MainActivity.class);
		awaitAnswer();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发现新版本"));
		assertEquals(UpdateService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void installedVersionShowsNothing() throws Exception {
		// Version 1 is not newer, so the screen shows no dialog or toast and starts no service.
		publish(1);
		MainActivity activity = launch(MainActivity.class);
		awaitAnswer();
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(activity).getNextStartedService());
	}
}
