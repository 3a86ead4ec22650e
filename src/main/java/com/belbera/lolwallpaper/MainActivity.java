/*
 * Home screen. It shows the InitData catalogue in a grid and opens the detail screen for a tapped
 * entry, passing that WallpaperVo as the "data" extra. It also starts an update check. When the
 * listener reports status 0, it stores the response in the static updateResponse. On Wi-Fi it then
 * starts UpdateService at once; otherwise it shows a dialog that cannot be cancelled and whose
 * button starts the service.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belbera.tfboyswallpaper.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;

public class MainActivity extends BaseActivity {
	private GridView gridView;
/**
 * Static, so it outlives this instance. show() reads the size, version and log from it, so it must
 * be set before show() runs.
 */
public static UpdateResponse updateResponse;
private String path;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		gridView = (GridView) findViewById(R.id.gridView);
		InitData initData = new InitData();
		// final so the click listener can capture it; positions in the grid match indices in this
		// list.
		final List<WallpaperVo> data = initData.init();
		GridViewAdapter adapter = new GridViewAdapter(data, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MainActivity.this,
						WallpaperInfoActivity.class);
				// WallpaperVo is Serializable, which lets it travel as an extra; the detail screen
				// reads it back under the same key.
				intent.putExtra("data", data.get(position));
				startActivity(intent);
			}
		});
		
		// The check runs on any network, and automatic popup is off, so the listener below decides
		// what the user sees.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateAutoPopup(false);
       UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse update) {
		
				if (updateStatus == 0) {// 有更新
					
					updateResponse = update;
					path = update.path;
					// On Wi-Fi the download starts without asking; on other networks the user must
					// confirm in the dialog first.
					if (isWifiConnect()) {
						Toast.makeText(MainActivity.this, "发现新版本，您在wifi网络下，正在帮您下载....", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(MainActivity.this, UpdateService.class);
						startService(intent);
							
					} else {
						show();
					
					}
					Log.e("更新地址"  , update.proto_ver+"-----"+update.size+"-----"+update.updateLog+update.path);
				} 
			}
		});
	}
	/**
	 * 当前无线网络是否是wifi
	 */
	public boolean isWifiConnect() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Only the Wi-Fi network's state is checked, so a mobile data connection counts as false.
		return mWifi.isConnected();
	}
	

	private void show() {
		 String size = updateResponse.target_size;
	     // The size is parsed as an int and divided with integer math. For example, "5400000"
	     // gives 5, so the label rounds down, and any size under one million shows 0M.
	     int  total_size= Integer.parseInt(size)/(1000*1000);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		final AlertDialog dialog = alert.create();
		// The custom layout is set after show(), because an AlertDialog installs its own content
		// when first shown. The views are looked up only after that.
		dialog.show();
		// Back press cannot close the dialog, and its only button starts the update.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_updateforce);
		TextView size1 = (TextView) dialog.findViewById(R.id.size);
		size1.setText("安装包大小：" + total_size + "M");
		TextView updata_view=  (TextView) dialog.findViewById(R.id.dialog_version);
		updata_view.setText("发现新版本:"+updateResponse.version);
		TextView updata = (TextView) dialog.findViewById(R.id.updata_context);
		updata.setText(updateResponse.updateLog);
		Button PositiveButton  = (Button) dialog.findViewById(R.id.PositiveButton);
		PositiveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(MainActivity.this, UpdateService.class);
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
