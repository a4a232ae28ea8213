// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout: a FrameLayout that
// hosts its content views, shows a ClassicsHeader/ClassicsFooter while pulled, and calls the
// OnRefreshLoadMoreListener when a downward (refresh) or upward (load more) drag is let go past the header
// height.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private ClassicsHeader refreshHeader;
    private ClassicsFooter refreshFooter;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean disableContentWhenRefresh = false;
    private boolean disableContentWhenLoading = false;

    private int state = STATE_NONE;
    private int drag = DRAG_NONE;
    private float downY;
    private final int touchSlop;
    private final int threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- settings ----

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshLoadMoreListener = listener;
        return this;
    }

    /**
     * Accepts only a ClassicsHeader, where the library accepts any RefreshHeader implementation.
     */
    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader);
        }
        refreshHeader = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter);
        }
        refreshFooter = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    // ---- ending a refresh / load ----

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            // Hides the header at once; the library's ClassicsHeader first shows a finished text
            // and then animates closed.
            hideHeaderAndFooter();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            // Hides the footer at once; the library first shows the footer's finished text and
            // then animates it closed.
            state = STATE_NONE;
            hideHeaderAndFooter();
        }
        return this;
    }

    public RefreshLayout closeHeaderOrFooter() {
        state = STATE_NONE;
        // Clears the state and hides both rows with no animation; the library animates the open
        // row shut.
        hideHeaderAndFooter();
        return this;
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentDisabled()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    startDragIfPulled(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentDisabled()) {
            return true;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    startDragIfPulled(dy);
                }
                if (drag == DRAG_DOWN) {
                    moveContent(Math.max(0f, dy) / 2f);
                    if (refreshHeader != null) {
                        refreshHeader.onPulling(this, dy >= threshold);
                    }
                } else if (drag == DRAG_UP) {
                    moveContent(Math.min(0f, dy) / 2f);
                    if (refreshFooter != null) {
                        refreshFooter.onPulling(this, -dy >= threshold);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                int released = drag;
                drag = DRAG_NONE;
                // The content always snaps back here, so while refreshing, the header lies over
                // the top of the content; the library keeps the content pushed down by the header
                // until the refresh finishes.
                moveContent(0f);
                if (released == DRAG_DOWN && dy >= threshold) {
                    startRefresh();
                } else if (released == DRAG_UP && -dy >= threshold) {
                    startLoadMore();
                } else if (state == STATE_NONE) {
                    hideHeaderAndFooter();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                moveContent(0f);
                if (state == STATE_NONE) {
                    hideHeaderAndFooter();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean contentDisabled() {
        return (state == STATE_REFRESHING && disableContentWhenRefresh)
                || (state == STATE_LOADING && disableContentWhenLoading);
    }

    private void startDragIfPulled(float dy) {
        if (state != STATE_NONE || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && enableRefresh && !contentCanScroll(-1)) {
            drag = DRAG_DOWN;
            if (refreshHeader != null) {
                refreshHeader.setVisibility(VISIBLE);
                refreshHeader.bringToFront();
            }
        } else if (dy < 0 && enableLoadMore && !contentCanScroll(1)) {
            drag = DRAG_UP;
            if (refreshFooter != null) {
                refreshFooter.setVisibility(VISIBLE);
                refreshFooter.bringToFront();
            }
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshHeader && child != refreshFooter && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshHeader && child != refreshFooter) {
                child.setTranslationY(offset);
            }
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        if (refreshHeader != null) {
            refreshHeader.setVisibility(VISIBLE);
            refreshHeader.onRefreshing(this);
        }
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        if (refreshFooter != null) {
            refreshFooter.setVisibility(VISIBLE);
            refreshFooter.onLoading(this);
        }
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore(this);
        }
    }

    private void hideHeaderAndFooter() {
        if (refreshHeader != null) {
            refreshHeader.setVisibility(GONE);
        }
        if (refreshFooter != null) {
            refreshFooter.setVisibility(GONE);
        }
    }
}
