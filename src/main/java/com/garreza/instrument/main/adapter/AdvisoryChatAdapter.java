/*
 * Binds a list of chat messages into a RecyclerView by choosing a left or right row layout from
 * each item's view type and then filling that row in convert. Right rows show the message text
 * with one shared sender avatar and copy the text when tapped. Left rows show a plain text view,
 * an underlined link or a rounded image, depending on the message type. A tap on a left row is
 * resolved back to its item by position. It is then handed to the AdvisoryListener, except for
 * plain text, which is copied to the clipboard here.
 */
package com.garreza.instrument.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.chat.ChatListData;
import com.lihang.ShadowLayout;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.Tools;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * @Use ${咨询聊天adapter}
 */
public class AdvisoryChatAdapter extends WZPRecyclerViewCommonAdapter<ChatListData> {

    /**
     * These are the view type values read from getItemViewType(). Only ITEM_TYPE_CHAT_RIGHT
     * selects the right layout in getLayout, and every other value gets the left one.
     */
    public static final int ITEM_TYPE_CHAT_LEFT = 101;
    public static final int ITEM_TYPE_CHAT_RIGHT = 102;
    /**
     * Avatar source loaded into every right-hand row. It is set once in the constructor and is the
     * same for all of them.
     */
    private String mSendAvator;
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private AdvisoryListener mAdvisoryListener;

    public AdvisoryChatAdapter(Context mContext, List<ChatListData> mData, String sendAvator) {
        super(mContext, mData, new WZPMulitiTypeSupport<ChatListData>() {
            @Override
            public int getLayout(ChatListData bean) {
                if (bean.getItemViewType() != ITEM_TYPE_CHAT_RIGHT) {
                    return R.layout.item_advisory_chat_left;
                } else {
                    return R.layout.item_advisory_chat_right;
                }
            }
        });
        mSendAvator = sendAvator;
    }

    /**
     * While this listener is null, left-row taps do nothing at all, including the clipboard copy
     * for text messages.
     */
    public void setAdvisoryListener(AdvisoryListener advisoryListener) {
        this.mAdvisoryListener = advisoryListener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, ChatListData advisoryChatBean, int pos) {
        // Any exception thrown while binding is printed and swallowed, so one bad item leaves its
        // row partly filled instead of stopping the whole list.
        try {
            switch (advisoryChatBean.getItemViewType()) {
                //左聊天显示
                case ITEM_TYPE_CHAT_LEFT:
                    showItemLeftContent(holder, advisoryChatBean, pos);
                    break;
                //右聊天显示
                case ITEM_TYPE_CHAT_RIGHT:
                    showItemRightContent(holder, advisoryChatBean, pos);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示发送内容
     * @param holder
     * @param item
     * @param pos
     */
    private void showItemRightContent(WZPRecyclerViewHolder holder, ChatListData item, int pos) {
        holder.setText(R.id.tv_message_content, item.getText());
        // A new listener is set on each bind, so a recycled view copies the text of the item it
        // now shows.
        holder.getView(R.id.tv_message_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.copy2Clipboard(mContext, item.getText());
                WZPSnackbarUtils.showSnackbar(v, "复制成功");
            }
        });
        WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(holder.getView(R.id.avatar_img), mSendAvator).
                placeholder(R.mipmap.avator)
                .error(R.mipmap.avator)
                .isCircle()
                .build();

        mImageUtil.showImage(loaderOptions);
    }

    /**
     * 消息类型 文本消息 链接 图片
     * 内容展示
     * @param holder
     * @param data
     * @param pos
     */
    private void showItemLeftContent(WZPRecyclerViewHolder holder, ChatListData data, int pos) {
        // Rows are recycled, so all three content views are hidden below before the one for this
        // message type is shown. Otherwise a view left visible by an earlier message type would
        // still appear. A message type other than 0, 1 or 2 leaves all three hidden.
        ImageView img = holder.getView(R.id.img);
        TextView tvLink = holder.getView(R.id.tv_link_content);
        TextView tvText = holder.getView(R.id.tv_message_content);
        String text = data.getText();
        //隐藏所有控件
        img.setVisibility(View.GONE);
        tvLink.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);

        switch (data.getMessageType()) {
            case 1:
                // For type 1 the whole text is coloured and underlined, with both spans running
                // from 0 to text.length(), so it reads as a link.
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_0389fa));
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(underlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvLink.setText(spannableString);
                tvLink.setVisibility(View.VISIBLE);

                break;

            case 2:
                // For type 2 the message text is used as the image source and is drawn with 10 dp
                // rounded corners.
                WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(img, text)
                        .placeholder(R.mipmap.img_defaut)
                        .error(R.mipmap.img_defaut)
                        .imageRadiusDp(10)
                        .build();

                mImageUtil.showImage(loaderOptions);
                img.setVisibility(View.VISIBLE);
                break;

            case 0:
                tvText.setText(text);
                tvText.setVisibility(View.VISIBLE);
                break;
        }

        ShadowLayout wrapAdvisory = holder.getView(R.id.wrap_advisory);
        // The click handler reads the position back from this tag and looks up mData at tap time,
        // so it acts on whatever item sits at that index when tapped.
        wrapAdvisory.setTag(pos);
        wrapAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdvisoryListener != null) {
                    int tagPos = (Integer) v.getTag();
                    ChatListData chatData = mData.get(tagPos);
                    String url = chatData.getText();
                    //文本消息
                    if (chatData.getMessageType() == 0) {
                        Tools.copy2Clipboard(mContext, url);
                        WZPSnackbarUtils.showSnackbar(v, "复制成功");
                    }

                    //链接消息
                    if (mAdvisoryListener != null && chatData.getMessageType() == 1) {
                        mAdvisoryListener.clickLink(url);
                    }

                    //图片消息
                    if (mAdvisoryListener != null && chatData.getMessageType() == 2) {
                        mAdvisoryListener.previewImg(url);
                    }
                }
            }
        });

    }

    /**
     * Receives left-row taps: clickLink gets the text of a type 1 message, and previewImg gets the
     * text of a type 2 message.
     */
    public interface AdvisoryListener {

        void clickLink(String url);

        void previewImg(String url);
    }
}
