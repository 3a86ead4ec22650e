/*
 * Alternative home screen. Four fixed image views in the layout each open the detail screen for
 * one catalogue entry. It also runs the same update check: status 0 stores the response
 * statically, then either starts UpdateService on Wi-Fi or shows a dialog whose only button starts
 * it.
 */
package com.belbera.lolwallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belbera.tfboyswallpaper.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;

public class MainActivity1 extends BaseActivity {

	/**
	 * Public and static. It is assigned in the update listener and must hold a value before show()
	 * reads it.
	 */
	public static UpdateResponse updateResponse;
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);

		InitData initData = new InitData();
		// Indices 0 to 3 are used below, so the list must keep at least four entries in this
		// order.
		final List<WallpaperVo> data = initData.init();

		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// The update check is not limited to Wi-Fi, and automatic popup is turned off so the
		// listener handles the result itself.
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse update) {

				if (updateStatus == 0) {// 有更新

					updateResponse = update;
					path = update.path;
					// Downloading starts silently only on Wi-Fi; any other network goes through
					// the confirmation dialog.
					if (isWifiConnect()) {
						Toast.makeText(MainActivity1.this, "发现新版本，您在wifi网络下，正在帮您下载....",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(MainActivity1.this,
								UpdateService.class);
						startService(intent);

					} else {
						show();

					}
					// The update details are logged at error level in both branches.
					Log.e("更新地址", update.proto_ver + "-----" + update.size
							+ "-----" + update.updateLog + update.path);
				}
			}
		});

		// Each image view is tied to a fixed index: image1 to entry 0 through image4 to entry 3.
		findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity1.this,
						WallpaperInfoActivity.class);
				intent.putExtra("data", data.get(0));
				startActivity(intent);
			}
		});

		findViewById(R.id.image2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity1.this,
						WallpaperInfoActivity.class);
				intent.putExtra("data", data.get(1));
				startActivity(intent);
			}
		});

		findViewById(R.id.image3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity1.this,
						WallpaperInfoActivity.class);
				intent.putExtra("data", data.get(2));
				startActivity(intent);
			}
		});
		findViewById(R.id.image4).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity1.this,
						WallpaperInfoActivity.class);
				intent.putExtra("data", data.get(3));
				startActivity(intent);
			}
		});

	}

	/**
	 * 当前无线网络是否是wifi
	 */
	public boolean isWifiConnect() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// The result is true only when the Wi-Fi network is connected; mobile data returns false.
		return mWifi.isConnected();
	}

	private void show() {
		String size = updateResponse.target_size;
		// Integer division truncates: a target_size of "12900000" shows 12M.
		int total_size = Integer.parseInt(size) / (1000 * 1000);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		final AlertDialog dialog = alert.create();
		dialog.show();
		// The dialog cannot be cancelled. Its layout is set only after show(), because the
		// AlertDialog would otherwise install its own content over it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_updateforce);
		TextView size1 = (TextView) dialog.findViewById(R.id.size);
		size1.setText("安装包大小：" + total_size + "M");
		TextView updata_view = (TextView) dialog
				.findViewById(R.id.dialog_version);
		updata_view.setText("发现新版本:" + updateResponse.version);
		TextView updata = (TextView) dialog.findViewById(R.id.updata_context);
		updata.setText(updateResponse.updateLog);
		Button PositiveButton = (Button) dialog
				.findViewById(R.id.PositiveButton);
		PositiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is closed before the service starts, and pressing the button is the
				// only way to dismiss it.
				dialog.dismiss();
				Intent intent = new Intent(MainActivity1.this,
						UpdateService.class);
				startService(intent);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
