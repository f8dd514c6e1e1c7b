/*
 * A centered, white, 12 sp title-bar label with 8 dp side padding, e.g. 16 px at density 2, which
 * setOnlyImage can turn into an icon.
 */
package mobile.xinhuamm.uibase.control.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ImgBtnWithTxt extends TextView {

    public ImgBtnWithTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Puts the icon above the text and shows the content description as the label.
     */
    public void setOnlyImage(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        setText(getContentDescription());
    }
}
