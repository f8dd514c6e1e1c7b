package mobile.xinhuamm.uibase.control.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImgBtnWithTxt extends ImageView {

    public ImgBtnWithTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlyImage(int resId) {
        setImageResource(resId);
    }
}
