/*
 * Opens WallpaperInfoActivity with category 1 from InitData, passed as the home screens pass it.
 * The test selects gallery item 2 and checks that the big image shows the wangjunkai2 bitmap. It
 * then taps the set button and idles the main looper until a toast appears. Finally it checks that
 * WallpaperManager holds that same bitmap and that the progress bar is hidden again.
 */
package com.belbera.lolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.belbera.tfboyswallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The detail screen, opened with a category as the home screens open it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperInfoActivityTest {

	@Test
	public void selectedImageIsShownAndSetAsWallpaper() {
		WallpaperVo category = new InitData().init().get(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperInfoActivity.class)
				.putExtra("data", category);
		WallpaperInfoActivity activity = Robolectric.buildActivity(WallpaperInfoActivity.class, intent)
				.setup().get();

		((Gallery) activity.findViewById(R.id.gallery)).setSelection(2);
		// Idling lets the gallery's selection callback load the big image.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.wangjunkai2);
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.big_iamge)).getDrawable())
				.getBitmap();
		// sameAs compares size, configuration and pixels, not object identity.
		assertTrue(expected.sameAs(shown));

		activity.findViewById(R.id.bt_set).performClick();
		// The work runs off the main thread, so the progress bar shows until it is done.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		// Idles the looper until a toast appears or 10 s pass, since the result is posted back to
		// the main thread.
		for (long end = System.currentTimeMillis() + 10000; ShadowToast.getTextOfLatestToast() == null
				&& System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		// FLAG_SYSTEM reads the home screen wallpaper that the button set.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(expected.sameAs(wallpaper));
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
	}
}
