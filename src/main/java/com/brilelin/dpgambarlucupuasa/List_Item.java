package com.brilelin.dpgambarlucupuasa;

/**
 * Holds one asset file name for a grid cell, set by either constructor or setimg.
 */
public class List_Item {

	String img;

	public List_Item(String i) {
		img = i;
	}

	public List_Item() {

	}

	public String getimg() {
		return img;
	}

	public void setimg(String s) {
		img = s;
	}

}
