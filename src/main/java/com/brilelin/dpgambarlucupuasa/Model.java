/*
 * Keeps a static catalogue of eleven CatItem entries and looks them up by id. LoadModel must run
 * before GetbyId, because Items stays null until then. A second call replaces the list rather than
 * adding to it.
 */
package com.brilelin.dpgambarlucupuasa;

import java.util.ArrayList;

public class Model
{
	public static ArrayList<CatItem> Items;
	
	public static void LoadModel()
	{
		Items = new ArrayList<CatItem>();

		// Ids run 1 to 11, and each entry uses the image file named after its id.
		Items.add(new CatItem(1, "1.jpg", "DP Gambar Puasa 1", "CAT1"));
		Items.add(new CatItem(2, "2.jpg", "DP Gambar Puasa 2", "CAT2"));
		Items.add(new CatItem(3, "3.jpg", "DP Gambar Puasa 3", "CAT3"));
		Items.add(new CatItem(4, "4.jpg", "DP Gambar Puasa 4", "CAT4"));
		Items.add(new CatItem(5, "5.jpg", "DP Gambar Puasa 5", "CAT5"));
		
		Items.add(new CatItem(6, "6.jpg", "DP Gambar Puasa 6", "CAT6"));
		Items.add(new CatItem(7, "7.jpg", "DP Gambar Puasa 7", "CAT7"));
		Items.add(new CatItem(8, "8.jpg", "DP Gambar Puasa 8", "CAT8"));
		Items.add(new CatItem(9, "9.jpg", "DP Gambar Puasa 9", "CAT9"));
		Items.add(new CatItem(10, "10.jpg", "DP Gambar Puasa 10", "CAT10"));
		Items.add(new CatItem(11, "11.jpg", "DP Gambar Puasa 11", "CAT11"));		
		
	}

	
	/**
	 * Scans in insertion order and returns the first entry whose Id matches, or null otherwise;
	 * for example, id 12 finds nothing.
	 */
	public static CatItem GetbyId(int id)
	{
		for(CatItem cat:Items)
		{
			if(cat.Id == id)
				return cat;
		}
		
		return null;
	}
	
}
