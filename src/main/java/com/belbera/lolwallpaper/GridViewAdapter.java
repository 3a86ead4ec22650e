/*
 * Adapter that shows WallpaperVo items in a grid. Each cell shows the item's small image as its
 * background, with the item's name below it. Every cell is a square one third of the screen width.
 * Views are recycled through a holder kept in each view's tag.
 */
package com.belbera.lolwallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbera.tfboyswallpaper.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

	private Context mContext;
	private AbsListView.LayoutParams layoutParams;
	private List<WallpaperVo> datas;

	public GridViewAdapter(List<WallpaperVo> data, Context context) {
		this.datas = data;
		this.mContext = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// The size is computed once, from the display width at construction. For example, a width
		// of 1080 pixels gives 360 by 360 cells.
		layoutParams = new AbsListView.LayoutParams(width / 3, width / 3);

	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView myView;
		// Only a new cell is inflated and searched for its child views; a recycled cell reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_gridview, null);
			convertView.setLayoutParams(layoutParams);
			myView = new MyView();
			myView.image = (ImageView) convertView.findViewById(R.id.iamge);
			myView.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(myView);
		} else {
			myView = (MyView) convertView.getTag();
		}
		// Both the image and the name are reset on every bind, because a recycled cell still shows
		// its previous item.
		myView.image.setBackgroundResource(datas.get(position).getSmallImage());
		myView.name.setText(datas.get(position).getName());
		return convertView;
	}

	class MyView {
		ImageView image;
		TextView name;
	}

}
