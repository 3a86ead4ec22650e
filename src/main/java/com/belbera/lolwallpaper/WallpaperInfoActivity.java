/*
 * Detail screen for one WallpaperVo received as the "data" extra. A horizontal gallery shows its
 * full-size drawables, a large view previews one, and a button sets the chosen drawable as the
 * system wallpaper. Selecting or clicking a gallery item stores its drawable id in imageId and
 * shows it in the preview. The button decodes that id on a worker thread, then returns to the UI
 * thread to show a result toast and hide the progress bar.
 */
package com.belbera.lolwallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belbera.tfboyswallpaper.R;

import java.io.IOException;
import java.util.List;

public class WallpaperInfoActivity extends BaseActivity {

	private Gallery gallery;
	private Button  bt_Set;
	/**
	 * Drawable id of the image last selected or clicked in the gallery; it is 0 until either
	 * listener fires.
	 */
	private int imageId;
	private ImageView image;
	private ProgressBar progressBar1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaperinfo);
		gallery = (Gallery) findViewById(R.id.gallery);
		bt_Set = (Button) findViewById(R.id.bt_set);
		image = (ImageView) findViewById(R.id.big_iamge);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		
		WallpaperVo vo = (WallpaperVo) getIntent().getSerializableExtra("data");
		// final so the listeners can capture it; gallery positions index straight into this list.
		final List<Integer> datas = vo.getBigImage();
		ImageAdapter adapter = new ImageAdapter(this, datas);
		gallery.setAdapter(adapter);
		// Gallery selection also changes as items are scrolled to the centre, so the preview
		// follows scrolling as well as taps.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				imageId = datas.get(position);
				image.setImageResource(datas.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		
		});
		// Clicks repeat the same update. This covers a tap on an item that is already selected,
		// which fires no new selection event.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				imageId = datas.get(position);
				image.setImageResource(datas.get(position));
			}
		});
		
		bt_Set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The progress bar is shown on the UI thread before the worker thread starts.
				progressBar1.setVisibility(View.VISIBLE);
				
				// Decoded from the selected id at tap time, off the UI thread; the toast and the
				// hidden progress bar are posted back to it.
				final int id = imageId;
				new Thread() {
					public void run() {
						Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
								id);
						String text;
						try {
							// An IOException here shows the failure toast. The progress bar is
							// hidden in both cases.
							getApplicationContext().setWallpaper(bitmap);
					
							text = "设置成功";
						} catch (IOException e) {
							 e.printStackTrace();
							    Log.e("异常了", e.toString());
							    text = "很抱歉，设置失败";
						}
						final String message = text;
						// Toasts and view changes must run on the UI thread, so the outcome is
						// handed over in the final message.
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(WallpaperInfoActivity.this, message, Toast.LENGTH_SHORT).show();
								progressBar1.setVisibility(View.GONE);
							}
						});
					}
				}.start();
			}
		});
	}
	/**
	 * Gallery adapter. Each item is inflated from item_gallery and shows one drawable id. Items
	 * are a quarter of the screen wide and as tall as the gallery; for example, a width of 1080
	 * gives items 270 pixels wide.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context myContext;
		private Gallery.LayoutParams layoutParams;
		private List<Integer> data;
		public ImageAdapter(Context context, List<Integer> data) {
			myContext = context;
			this.data = data;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			layoutParams = new Gallery.LayoutParams(width / 4,
					Gallery.LayoutParams.FILL_PARENT);
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		/**
		 * The position is used as the id.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			MyView myView;
			// Only a new view is inflated and gets a holder; a recycled view reuses the holder
			// from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(myContext).inflate(
						R.layout.item_gallery, null);

				convertView.setLayoutParams(layoutParams);
				myView = new MyView();
				myView.imageView = (ImageView) convertView
						.findViewById(R.id.image);
				convertView.setTag(myView);
			} else {
				myView = (MyView) convertView.getTag();
			}
			// The image is set on every bind, because a recycled view still holds the drawable of
			// the position it last showed.
			myView.imageView.setImageResource(data.get(position));
			return convertView;
		}

		class MyView {
			ImageView imageView;
		}
	}

}
