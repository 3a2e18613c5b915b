package com.brilelin.dpgambarlucupuasa;

/**
 * One category: its cover picture, its title and the asset folder of its pictures.
 */
public class CatItem {

	/**
	 * Main_Activity finds a category by its Id, as grid position plus one.
	 */
	public int Id;
	public String Image;
	public String Title;
	public String Folder;

	public CatItem(int id, String image, String title, String folder) {
		Id = id;
		Image = image;
		Title = title;
		Folder = folder;
	}

}
