/*
 * Plain holder of three text view references for a group row, with no logic.
 */
package com.ixtatra.fruit.adapter.index;

import android.widget.TextView;

class GroupHolder {
	public TextView txt;
	public TextView moretxt;
	public TextView txt_vi;
}
