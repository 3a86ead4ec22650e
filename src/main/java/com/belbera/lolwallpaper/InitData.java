/*
 * Builds the fixed catalogue for the home screens: four WallpaperVo entries in a fixed order. Each
 * entry has a display name, one thumbnail drawable and a list of full-size drawable ids. Callers
 * rely on this order by position. The grid maps a tapped cell to the same index, and MainActivity1
 * wires its four image views to indices 0 to 3.
 */
package com.belbera.lolwallpaper;

import com.belbera.tfboyswallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class InitData {
	/**
	 * Each call returns new objects, so no state is shared between callers.
	 */
	public List<WallpaperVo> init() {
		WallpaperVo vo ;
		List<WallpaperVo> datas = new ArrayList<WallpaperVo>();
		// The first entry has five images of its own; it does not combine the later entries'
		// lists.
		vo = new WallpaperVo();
		List<Integer> bigImage = new ArrayList<Integer>();
		vo.setName("全部");
		vo.setSmallImage(R.drawable.all_001);
		bigImage.add(R.drawable.tfboys0);
		bigImage.add(R.drawable.tfboys1);
		bigImage.add(R.drawable.tfboys2);
		bigImage.add(R.drawable.tfboys3);
		bigImage.add(R.drawable.tfboys4);
		vo.setBigImage(bigImage);
		datas.add(vo);
		vo = new WallpaperVo();
		// A new list is needed for each entry. Reusing the previous list would add these ids to
		// the earlier entry's images.
		bigImage = new ArrayList<Integer>();
		vo.setName("王俊凯");
		vo.setSmallImage(R.drawable.junkai_001);
		bigImage.add(R.drawable.wangjunkai0);
		bigImage.add(R.drawable.wangjunkai1);
		bigImage.add(R.drawable.wangjunkai2);
		bigImage.add(R.drawable.wangjunkai3);
		bigImage.add(R.drawable.wangjunkai4);
		bigImage.add(R.drawable.wangjunkai5);
		bigImage.add(R.drawable.wangjunkai6);
		vo.setBigImage(bigImage);
		datas.add(vo);
		vo = new WallpaperVo();
		bigImage = new ArrayList<Integer>();
		vo.setName("易烊千玺");
		vo.setSmallImage(R.drawable.qianxi_001);
		bigImage.add(R.drawable.qianxi0);
		bigImage.add(R.drawable.qianxi1);
		bigImage.add(R.drawable.qianxi2);
		bigImage.add(R.drawable.qianxi3);
		bigImage.add(R.drawable.qianxi4);
		bigImage.add(R.drawable.qianxi5);
		bigImage.add(R.drawable.qianxi6);
		vo.setBigImage(bigImage);
		datas.add(vo);
		// The last entry has ten images, the longest list.
		vo = new WallpaperVo();
		bigImage = new ArrayList<Integer>();
		vo.setName("王源");
		vo.setSmallImage(R.drawable.yuan_);
		bigImage.add(R.drawable.wangyuan0);
		bigImage.add(R.drawable.wangyuan1);
		bigImage.add(R.drawable.wangyuan2);
		bigImage.add(R.drawable.wangyuan3);
		bigImage.add(R.drawable.wangyuan04);
		bigImage.add(R.drawable.wangyuan5);
		bigImage.add(R.drawable.wangyuan6);
		bigImage.add(R.drawable.wangyuan7);
		bigImage.add(R.drawable.wangyuan8);
		bigImage.add(R.drawable.wangyuan9);
		vo.setBigImage(bigImage);
		datas.add(vo);
		return datas;
	}

}
