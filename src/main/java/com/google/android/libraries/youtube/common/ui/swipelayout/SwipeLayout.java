/*
 * The constructor makes two hidden holders, and onFinishInflate takes the first inflated child as
 * content and puts the holders beneath it at the start and end edges. onInterceptTouchEvent claims
 * the gesture once the finger passes the touch slop sideways and there is something to reveal.
 * onTouchEvent then moves the content within the holders' widths and, on release, opens or closes
 * the row. listener runs on each open and dismissListener on each close by release.
 */
package com.google.android.libraries.youtube.common.ui.swipelayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row whose content (its first child) a horizontal swipe moves aside, revealing the start views
 * (swipe towards the end) or the end views behind it, hidden until a swipe. Released past half
 * their width, they stay open; else the content springs back.
 */
public final class SwipeLayout extends FrameLayout {
    public Runnable listener;
    public Runnable dismissListener;
    public Drawable revealBackground;
    private final LinearLayout startViews;
    private final LinearLayout endViews;
    private final int touchSlop;
    private View content;
    private float downX;
    private boolean swiping;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        startViews = new LinearLayout(context);
        endViews = new LinearLayout(context);
        startViews.setVisibility(INVISIBLE);
        endViews.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is taken before the holders are added, because adding at index 0 shifts the
        // children's indices.
        content = getChildAt(0);
        // Index 0 puts each holder before the content in drawing order, so the content covers it;
        // the final order is endViews, startViews, content.
        addView(startViews, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(endViews, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /**
     * Replaces the holder's previous children; each list item must be a View, or the cast in
     * setViews throws ClassCastException.
     */
    public final void setStartViews(List views) {
        setViews(startViews, views);
    }

    public final void setEndViews(List views) {
        setViews(endViews, views);
    }

    private void setViews(LinearLayout group, List views) {
        group.removeAllViews();
        for (Object view : views) {
            group.addView((View) view);
        }
    }

    /** Closes the row. */
    public final void reset() {
        // Closing here runs no listener; only a touch release calls dismissListener.
        content.setTranslationX(0);
        setBackground(null);
        startViews.setVisibility(INVISIBLE);
        endViews.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // downX has the current translation taken off, so a swipe continues from an open row:
            // open at 120 with the finger down at 300 gives downX 180, and moving to 250 gives
            // offset 70.
            downX = event.getX() - content.getTranslationX();
            swiping = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX - content.getTranslationX()) > touchSlop
                && (startViews.getChildCount() > 0 || endViews.getChildCount() > 0)) {
            // The slop test works out to the finger's travel since ACTION_DOWN; returning true
            // takes the later events away from the children, which get ACTION_CANCEL.
            swiping = true;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The offset is worked out once here and used by both the move and the release cases.
        float offset = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This case runs when no child consumed the down event, and it sets downX the same
                // way interception does.
                downX = event.getX() - content.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setBackground(revealBackground);
                startViews.setVisibility(VISIBLE);
                endViews.setVisibility(VISIBLE);
                // The translation is clamped to the holders' widths: with start views 200 wide and
                // end views 150 wide, an offset of 260 gives 200 and an offset of -400 gives -150.
                content.setTranslationX(Math.max(-endViews.getWidth(), Math.min(startViews.getWidth(), offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Release uses the raw, unclamped offset: with start views 200 wide, an offset of
                // 120 passes the half-width of 100 and opens to 200, while 80 closes the row.
                if (offset > startViews.getWidth() / 2f && startViews.getChildCount() > 0) {
                    open(startViews.getWidth());
                } else if (-offset > endViews.getWidth() / 2f && endViews.getChildCount() > 0) {
                    open(-endViews.getWidth());
                } else {
                    reset();
                    // This runs on every release that ends closed, even if the row was already
                    // closed.
                    if (dismissListener != null) {
                        dismissListener.run();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void open(int translation) {
        // The content lands exactly at the holder's edge, and listener runs even when the row was
        // already open at that side.
        content.setTranslationX(translation);
        if (listener != null) {
            listener.run();
        }
    }
}
