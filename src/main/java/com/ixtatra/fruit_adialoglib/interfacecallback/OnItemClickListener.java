/*
 * Callback for a click on a list item, given the item and its index.
 */
package com.ixtatra.fruit_adialoglib.interfacecallback;

public interface OnItemClickListener {

    void onItemClick(Object item, int position);
}
