/*
 * Tints an ImageView's drawable with the given color through setColorFilter.
 */
package mobile.xinhuamm.common.util;

import android.widget.ImageView;

public class AppColorUtils {

    public static void setVectorColor(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }
}
