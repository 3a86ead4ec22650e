/*
 * Checks FileTool's calls under Robolectric, with the external storage state set in each test
 * through ShadowEnvironment.
 */
package com.belbera.lolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** FileTool's public calls. */
@RunWith(RobolectricTestRunner.class)
public class FileToolTest {

	@Test
	public void buildFileEmptiesCalculateAndMakesTheNewFile() throws Exception {
		// buildFile works in the calculate directory under external storage, so that directory is
		// made and seeded with an old file first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "calculate");
		dir.mkdirs();
		File old = new File(dir, "old.apk");
		assertTrue(old.createNewFile());

		String path = FileTool.buildFile("new.apk");
		assertEquals(new File(dir, "new.apk").getAbsolutePath(), path);
		assertTrue(new File(path).exists());
		// The old file is gone, so buildFile empties the directory before it makes the new file.
		assertFalse(old.exists());
	}

	@Test
	public void buildFileGivesNullWithoutStorage() {
		// With storage removed, buildFile gives null rather than a path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertNull(FileTool.buildFile("new.apk"));
	}

	@Test
	public void imageNameIsItsTimestamp() {
		// Eight digits, an underscore, then six digits, after the IMG_ prefix.
		assertTrue(FileTool.createImageName().matches("IMG_\\d{8}_\\d{6}"));
	}

	@Test
	public void missingAssetReadsAsEmpty() {
		// A missing asset gives an empty string instead of an exception.
		assertEquals("", FileTool.readFromAsset(RuntimeEnvironment.getApplication(), "missing.txt"));
	}
}
