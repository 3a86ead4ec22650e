/*
 * Serializable holder for one catalogue entry, passed between screens as an Intent extra. It holds
 * a display name, a thumbnail drawable id and the list of full-size drawable ids.
 */
package com.belbera.lolwallpaper;

import java.io.Serializable;
import java.util.List;

public class WallpaperVo implements Serializable {
private String name;
private int smallImage;
private List<Integer> bigImage;
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public int getSmallImage() {
	return smallImage;
}
public void setSmallImage(int smallImage) {
	this.smallImage = smallImage;
}
public List<Integer> getBigImage() {
	return bigImage;
}
public void setBigImage(List<Integer> bigImage) {
	this.bigImage = bigImage;
}

}
