/*
 * Maps a dialog gravity and a show or hide flag to an animation resource id: centered dialogs
 * fade, bottom dialogs slide.
 */
package com.ixtatra.fruit_adialoglib.animation;

import android.view.Gravity;

import com.ixtatra.fruit_adialoglib.R;

public class AlertAnimateUtil {

    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int animId = INVALID;
        switch (gravity) {
            case Gravity.CENTER:
                animId = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;

            case Gravity.BOTTOM:
                animId = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        // Any gravity other than exactly CENTER or BOTTOM, including combined flags, returns -1.
        return animId;
    }
}
