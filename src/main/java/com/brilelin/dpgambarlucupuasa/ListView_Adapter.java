/*
 * Fills each cell with the picture its List_Item names, loaded from the app's assets under the
 * folder given at construction; Main_Activity passes "covers".
 */
package com.brilelin.dpgambarlucupuasa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each List_Item as the picture Folder/img from the assets.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	int resource;
	String Foldername;

	public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items, String folder) {
		super(context, resource, items);
		this.resource = resource;
		Foldername = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		ImageView image = convertView.findViewById(R.id.image);
		Picasso.with(getContext()).load("file:///android_asset/" + Foldername + "/" + getItem(position).getimg())
				.into(image);
		return convertView;
	}
}
