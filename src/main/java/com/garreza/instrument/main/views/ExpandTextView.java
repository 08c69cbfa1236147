/*
 * Shows text collapsed to four lines with a toggle label under it, deciding in onMeasure whether
 * that label is needed. setText and a click on the label both update mExpanded, raise mRelayout
 * and request a layout. The next measure pass counts the real lines at an unlimited line limit
 * and, when there are more than four, shows the label and measures again with the limit if
 * collapsed. Passes with mRelayout clear measure as they are, so the limit chosen last stays in
 * effect.
 */
package com.garreza.instrument.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garreza.instrument.databinding.LayoutExpandTextBinding;

/**
 * 可展开的文字：超过 MAX_COLLAPSED_LINES 行时只显示前几行并出现“全文”，点击展开，再点“收起”
 */
public class ExpandTextView extends LinearLayout implements View.OnClickListener {

    /**
     * 收起时最多显示的行数
     */
    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView mContentText;
    private TextView mTextState;

    /**
     * 当前是否展开
     */
    private boolean mExpanded = false;

    /**
     * 文字或状态变化后，下一次测量时重新判断是否需要折叠
     */
    private boolean mRelayout = true;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutExpandTextBinding binding = LayoutExpandTextBinding.inflate(LayoutInflater.from(context), this, true);
        mContentText = binding.contentText;
        mTextState = binding.textState;
        // When the text is cut to four lines, the last visible line ends in an ellipsis.
        mContentText.setEllipsize(TextUtils.TruncateAt.END);
        // The label stays hidden until a measure pass finds more than four lines.
        mTextState.setVisibility(GONE);
        mTextState.setOnClickListener(this);
    }

    /**
     * 设置文字，每次设置都回到收起状态
     */
    public void setText(CharSequence text) {
        mExpanded = false;
        mRelayout = true;
        mContentText.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The label is only visible, and so only clickable, for text longer than four lines.
        mExpanded = !mExpanded;
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE, mRelayout stays set, so the count is taken on the first pass
        // after it becomes visible.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // 先按全部行数测量，得到文字的真实行数
        mTextState.setVisibility(GONE);
        // Without clearing the limit left by earlier text, getLineCount would stop at four and a
        // long new text would never show the label.
        mContentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, three lines leave the label hidden and keep the first measurement.
        if (mContentText.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        mTextState.setVisibility(VISIBLE);
        mTextState.setText(mExpanded ? "收起" : "全文");
        if (!mExpanded) {
            mContentText.setMaxLines(MAX_COLLAPSED_LINES);
        }
        // A second pass is needed because the label's visibility and the line limit changed after
        // the first one. With six lines collapsed, it measures four lines plus the label.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
