/*
 * A text view used as a title bar, styled in its constructor with centred white text at size 18
 * (scaled pixels). setTitleBackgroundRes takes a colour value, not a resource id.
 */
package mobile.xinhuamm.uibase.control.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBar extends TextView {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(18);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setTitleBackgroundRes(int color) {
        setBackgroundColor(color);
    }
}
