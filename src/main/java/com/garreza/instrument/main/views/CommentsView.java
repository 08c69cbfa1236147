/*
 * Renders a post's comments as a vertical stack of text rows, one per comment, rebuilt by
 * notifyDataSetChanged from the list given to setList. Each row is built from spans: clickable
 * names that call toUser, then ": " and the content. A tap on a name fires both the span click and
 * the row's click. The span therefore sets mNameClicked, and the row's click listener checks that
 * flag and skips CommentClick. The flag is reset on every new down.
 */
package com.garreza.instrument.main.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态的评论列表：每条一行，“评论人: 内容”，回复时为“评论人 回复 被回复人: 内容”。
 * 点名字回调 toUser，点其余部分回调 CommentClick，长按回调 CommentLongClick
 */
public class CommentsView extends LinearLayout {

    /**
     * Colour for names, applied in updateDrawState.
     */
    private static final int NAME_COLOR = Color.parseColor("#576B95");
    private static final int CONTENT_COLOR = Color.parseColor("#333333");

    /**
     * Never null, because setList replaces null with an empty list.
     */
    private List<ExplorePostPinglunBean> mList = new ArrayList<>();
    private CommentListener mListener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 设置评论数据，调用 notifyDataSetChanged 后显示
     */
    public void setList(List<ExplorePostPinglunBean> list) {
        // The caller's list is kept as given, not copied, so later changes to it appear on the
        // next notifyDataSetChanged.
        mList = list == null ? new ArrayList<>() : list;
    }

    public void setOnCommentListener(CommentListener listener) {
        mListener = listener;
    }

    /**
     * 按当前数据重建每一行（已有的行复用）
     */
    public void notifyDataSetChanged() {
        // Rows are matched by index: an existing child i is rebound and missing rows are added.
        // With 5 rows and 3 comments, rows 0 to 2 are rebound and then 2 rows are removed from
        // index 3.
        for (int i = 0; i < mList.size(); i++) {
            CommentTextView item;
            if (i < getChildCount()) {
                // The cast assumes every child is a CommentTextView, which holds as long as this
                // method is the only one adding views.
                item = (CommentTextView) getChildAt(i);
            } else {
                item = new CommentTextView(getContext());
                addView(item);
            }
            bindItem(item, i, mList.get(i));
        }
        if (getChildCount() > mList.size()) {
            removeViews(mList.size(), getChildCount() - mList.size());
        }
    }

    private void bindItem(CommentTextView item, int position, ExplorePostPinglunBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        UserBean commentsUser = bean.getCommentsUser();
        // The commenter's name comes from the user object when it is non-empty, otherwise from the
        // nickname field. The id comes from the user object, otherwise from the numeric userid as
        // text.
        String name = commentsUser != null && !TextUtils.isEmpty(commentsUser.getUserName())
                ? commentsUser.getUserName() : bean.getUsernickname();
        String userId = commentsUser != null ? commentsUser.getUserId() : String.valueOf(bean.getUserid());
        appendName(builder, item, name, userId);

        UserBean replyUser = bean.getReplyUser();
        // The reply part appears only when a reply user exists; its name falls back to the alt
        // nickname when empty.
        if (replyUser != null) {
            builder.append(" 回复 ");
            String replyName = !TextUtils.isEmpty(replyUser.getUserName()) ? replyUser.getUserName() : bean.getAltnickname();
            appendName(builder, item, replyName, replyUser.getUserId());
        }
        builder.append(": ");
        // Null content shows nothing after the colon.
        builder.append(bean.getContent() == null ? "" : bean.getContent());
        item.setText(builder);

        // Listeners are replaced on every bind so they capture the current position and bean for
        // this row.
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点在名字上时已回调 toUser，不再当作点评论
                if (item.mNameClicked) {
                    // The flag is cleared once it has been used, so it cannot swallow a later
                    // click.
                    item.mNameClicked = false;
                    return;
                }
                if (mListener != null) {
                    mListener.CommentClick(v, position, bean);
                }
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.CommentLongClick(v, position, bean);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    private void appendName(SpannableStringBuilder builder, CommentTextView item, String name, String userId) {
        // The span covers exactly the name just appended; a null or empty name gives a zero-length
        // span that cannot be tapped.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Set before the callback so the row's click listener, which runs for the same
                // tap, sees it.
                item.mNameClicked = true;
                if (mListener != null) {
                    mListener.toUser(userId);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(NAME_COLOR);
                // Names keep their custom colour and show no link underline.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 一条评论的文字行，记录本次点击是否落在名字上
     */
    private static class CommentTextView extends TextView {

        private boolean mNameClicked;

        CommentTextView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setPadding(0, (int) (3 * density), 0, (int) (3 * density));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(CONTENT_COLOR);
            // A transparent highlight hides the tint that would otherwise cover a name while it is
            // pressed.
            setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod is what makes the ClickableSpans respond to touch.
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Reset on every down so a flag left from an earlier tap cannot swallow the next
                // row click.
                mNameClicked = false;
            }
            return super.onTouchEvent(event);
        }
    }

    public interface CommentListener {
        /**
         * 点击一条评论
         *
         * @param position 评论在列表中的位置
         */
        void CommentClick(View view, int position, ExplorePostPinglunBean pinglunBean);

        /**
         * Called on a long press anywhere on the row, names included.
         */
        void CommentLongClick(View view, int position, ExplorePostPinglunBean pinglunBean);

        /**
         * 点击了评论中的用户名
         */
        void toUser(String friendId);
    }
}
