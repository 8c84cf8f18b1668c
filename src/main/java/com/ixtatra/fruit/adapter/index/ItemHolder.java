/*
 * Plain holder of view references for an item row: one image and one text, plus left and right
 * image, money and name slots, repeated in a second set whose names end in next.
 */
package com.ixtatra.fruit.adapter.index;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	public ImageView img;

	public TextView txt;

	public ImageView imgleft;
	public ImageView imgright;
	public TextView moneyleft;
	public TextView moenyright;
	public TextView nameleft;
	public TextView nameright;

	public ImageView imgleftnext;
	public ImageView imgrightnext;
	public TextView moneyleftnext;
	public TextView moenyrightnext;
	public TextView nameleftnext;
	public TextView namerightnext;
}
