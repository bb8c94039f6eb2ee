// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// that wraps one scrollable child. Pulling the child down while it is at its top calls the refresh
// listener; pulling it up at its end, or scrolling it to its end, calls the load-more listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final int touchSlop;
    private final float triggerDistance;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean atBottom;
    private float downY;
    private int drag = DRAG_NONE;

    // A scrolled child redraws, so checking before each frame sees every arrival at the end.
    private final ViewTreeObserver.OnPreDrawListener scrollWatcher =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    checkScrolledToBottom();
                    return true;
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The list slides back as soon as this is called. SmartRefreshLayout's finishRefresh()
        // with no arguments first waits until the refresh has been shown for a short minimum time.
        if (refreshing) {
            refreshing = false;
            settle(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            settle(0);
        }
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canRefresh() {
        return refreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading;
    }

    /** Starts a drag when the finger has moved past the slop toward an edge the child has reached. */
    private boolean startDrag(float dy) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (dy > touchSlop && canRefresh() && !content.canScrollVertically(-1)) {
            drag = DRAG_DOWN;
        } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
            drag = DRAG_UP;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != DRAG_NONE || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch, e.g. a short or empty list.
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == DRAG_NONE && !startDrag(dy)) {
                    return true;
                }
                // Half the finger's travel, and never past the edge the drag started from.
                float offset = drag == DRAG_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                content.setTranslationY(offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = content.getTranslationY();
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && drag == DRAG_DOWN && pulled >= triggerDistance) {
                    startRefresh();
                } else if (released && drag == DRAG_UP && -pulled >= triggerDistance) {
                    startLoadMore();
                } else if (drag != DRAG_NONE) {
                    settle(0);
                }
                drag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        settle(triggerDistance);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        settle(-triggerDistance);
        loadMoreListener.onLoadMore(this);
    }

    /** Loads more once each time the child arrives at its end by scrolling. */
    private void checkScrolledToBottom() {
        View content = content();
        if (content == null) {
            return;
        }
        boolean bottom = content.canScrollVertically(-1) && !content.canScrollVertically(1);
        if (bottom && !atBottom && drag == DRAG_NONE && canLoadMore()) {
            // Called after this frame, not while the tree is about to draw.
            loading = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
        atBottom = bottom;
    }

    private void settle(float target) {
        View content = content();
        if (content == null) {
            return;
        }
        content.animate().cancel();
        content.animate().translationY(target).setDuration(200)
                .setUpdateListener(animation -> invalidate()).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        float offset = content == null ? 0 : content.getTranslationY();
        String text;
        float y;
        if (offset > 0) {
            text = refreshing ? "正在刷新..." : offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            y = offset / 2;
        } else if (offset < 0) {
            text = loading ? "正在加载..." : -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            y = getHeight() + offset / 2;
        } else {
            return;
        }
        canvas.drawText(text, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2,
                textPaint);
    }
}
