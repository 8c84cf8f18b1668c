/*
 * Plain View subclass with only the Context constructor and no drawing or measuring of its own.
 */
package com.ixtatra.fruit.widget;

import android.content.Context;
import android.view.View;

public class NiuBi extends View {
    public NiuBi(Context context) {
        super(context);
    }
}
