// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout.SlidingTabLayout): a
// scrolling strip of title tabs tied to a ViewPager, with a gradient indicator under the selected
// tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The tab colours, indicator size and tab padding are fixed in code, and the AttributeSet goes
     * only to the super constructor. FlycoTabLayout's real widget reads these values from its tl_
     * XML attributes.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final float indicatorHeight;
    private final float indicatorWidth;
    private ViewPager viewPager;
    private int currentTab;
    private float pageOffset;
    private int[] indicatorColors = {Color.parseColor("#4481EB")};

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorHeight = dp(3);
        indicatorWidth = dp(20);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Builds one tab per page from the adapter's titles and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
                pageOffset = positionOffset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        int padding = (int) dp(15);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabSelection(pager.getCurrentItem());
    }

    /** Selects the tab and turns the pager to its page. */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabsContainer.getChildCount()) {
            return;
        }
        updateTabSelection(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    /** Colours of the indicator's left-to-right gradient; one colour paints it flat. */
    public void setIndicatorColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            indicatorColors = colors.clone();
            invalidate();
        }
    }

    public TextView getTitleView(int index) {
        return (TextView) tabsContainer.getChildAt(index);
    }

    private void updateTabSelection(int position) {
        currentTab = position;
        pageOffset = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null && getWidth() > 0) {
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && pageOffset > 0) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * pageOffset;
        }
        center += tabsContainer.getLeft();
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(center - indicatorWidth / 2, bottom - indicatorHeight,
                center + indicatorWidth / 2, bottom);
        if (indicatorColors.length == 1) {
            indicatorPaint.setShader(null);
            indicatorPaint.setColor(indicatorColors[0]);
        } else {
            indicatorPaint.setShader(new LinearGradient(indicatorRect.left, 0, indicatorRect.right,
                    0, indicatorColors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2,
                indicatorPaint);
    }
}
