package com.belbera.lolwallpaper;

import android.app.Activity;

/**
 * Common superclass of the app's screens. They use only Activity's own members.
 */
public class BaseActivity extends Activity {
}
