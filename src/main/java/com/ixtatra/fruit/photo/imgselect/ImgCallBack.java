/*
 * Callback contract that hands back a Bitmap together with the ImageView it belongs to.
 */
package com.ixtatra.fruit.photo.imgselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImgCallBack {
    void resultImgCall(ImageView img, Bitmap bitmap);
}
