/*
 * Builds a strip of tab labels. Each added tab inflates a TextView from the set layout and keeps
 * its Tab as the view tag. A click selects the tab and reports its index to the listener.
 * Selecting marks only the matching child as selected and gives it its tab's colour string. Every
 * other child gets its normal colour resource.
 */
package mobile.xinhuamm.uibase.control;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SingleTabWidget extends LinearLayout {
    /**
     * Set this before addTab. The layout's root must be a TextView, or the cast in addTab and
     * selectTab fails.
     */
    private int mLayout;
    private OnTabChangedListener mListener;

    public SingleTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(int layout) {
        mLayout = layout;
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mListener = listener;
    }

    public void addTab(Tab tab) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(mLayout, this, false);
        view.setText(tab.title);
        view.setTag(tab);
        // The index is the child count before adding, captured once. Tabs are therefore numbered
        // 0, 1, 2 in the order they were added.
        int index = getChildCount();
        view.setOnClickListener(v -> {
            selectTab(index);
            // The listener is called without a null check, so it must be set before any tab can be
            // clicked.
            mListener.onTabChanged(index);
        });
        addView(view);
    }

    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            Tab tab = (Tab) view.getTag();
            view.setSelected(i == index);
            // For example, a selected tab whose tabColor is "#FF0000" turns red. A selected tab
            // with a null or empty colour uses its normal colour resource, like unselected tabs.
            view.setTextColor(i == index && !TextUtils.isEmpty(tab.tabColor) ? Color.parseColor(tab.tabColor)
                    : ContextCompat.getColor(getContext(), tab.normalTextColorId));
        }
    }

    public interface OnTabChangedListener {
        void onTabChanged(int tabIndex);
    }

    public static class Tab {
        public int viewLayoutResId;
        public String title;
        public View tabView;
        private final int normalTextColorId;
        private final String tabColor;

        public Tab(int viewLayoutResId, int defaultTextResId, int selectedDrawableId, int focusDrawableIconId,
                   int normalTextColorId, String tabColor, String imgUrl, String imgUrlAction) {
            this.viewLayoutResId = viewLayoutResId;
            this.normalTextColorId = normalTextColorId;
            this.tabColor = tabColor;
        }
    }
}
