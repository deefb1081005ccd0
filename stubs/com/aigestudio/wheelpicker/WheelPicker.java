// Stand-in for WheelPicker's com.aigestudio.wheelpicker.WheelPicker, written from this app's
// callers (LayoutTimeDatePickerBinding only finds the views; nothing calls their members), so it
// is a plain View a layout can inflate.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelPicker extends View {

    /**
     * Draws nothing, unlike the real scrolling wheel.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
