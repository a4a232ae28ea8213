/*
 * Flow layout that places children in rows. onMeasure simulates the line breaks to find its size,
 * and onLayout repeats the same walk to position children. Both skip GONE children and put spacing
 * both between items and between lines. The two passes must keep the same breaking rule, or
 * children will land outside the measured area.
 */
package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child would pass the
 * right edge, like words in a paragraph. Used for the level tags.
 */
public class LineBreakLayout extends ViewGroup {

    // 同一行内相邻子view的间距，以及行与行之间的间距，8dp
    private int spacing;

    public LineBreakLayout(Context context) {
        super(context);
        init(context);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 8 dp rounded to pixels; at density 3 this gives 24 px.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, because their measured sizes drive the line breaking below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and every child goes on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The lineWidth > 0 test keeps a child wider than the row on a line of its own instead
            // of opening an empty line. Example: maxWidth 300, spacing 24 and widths 120, 120, 80.
            // After two children lineWidth is 264; 264 + 24 + 80 = 368 > 300, so the third child
            // starts a new line.
            if (lineWidth > 0 && !unbounded && lineWidth + spacing + w > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line is only added after the loop. With no visible children both values stay 0,
        // and the size is the padding alone.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // resolveSize caps the wanted size by an AT_MOST limit and replaces it by an EXACTLY size.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's own width, so coordinates are relative to the layout.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Mirrors the measure rule: left already includes the gap, so left + w > maxRight is
            // the same test as lineWidth + spacing + w > maxWidth.
            if (left > getPaddingLeft() && left + w > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            // The gap is added after each child, so the next test and placement already include
            // it.
            left += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
