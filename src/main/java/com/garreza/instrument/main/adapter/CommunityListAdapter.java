/*
 * Binds community feed posts into a RecyclerView, giving each post a video, multi-image or text
 * layout according to its view type. convert first fills the shared parts: avatar, nickname,
 * expandable text, time, like, comment and report buttons, and the comment list. A type-specific
 * step then fills the media. User actions are not handled here but are forwarded to an
 * ArticleMenuListener by post position, and for comments also by comment position. Comments are
 * converted into ExplorePostPinglunBean objects for CommentsView, and multi-image posts split a
 * comma-separated image string into a nine-grid that opens a full-screen viewer on tap.
 */
package com.garreza.instrument.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.main.listener.Explore_dongtai1_listener;
import com.garreza.instrument.main.utils.CommunityDateUtil;
import com.garreza.instrument.main.views.CommentsView;
import com.garreza.instrument.main.views.ExpandTextView;
import com.garreza.instrument.main.views.ExplorePostPinglunBean;
import com.garreza.instrument.main.views.NineGridView;
import com.garreza.instrument.main.views.UserBean;
import com.garreza.instrument.networkService.entity.community.ArticleList;
import com.garreza.instrument.networkService.entity.community.CommentList;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * @Use ${动态列表}
 */
public class CommunityListAdapter extends WZPRecyclerViewCommonAdapter<ArticleList> {

    /**
     * These are values of getItemViewType(). 104 and 103 get their own layouts, and any other
     * value, including ITEM_TYPE_IMAGE_SINGLE, falls to the text layout in getLayout.
     */
    public static final int ITEM_TYPE_TEXT = 101;
    public static final int ITEM_TYPE_IMAGE_SINGLE = 102;
    public static final int ITEM_TYPE_IMAGE_MULTI = 103;
    public static final int ITEM_TYPE_VIDEO = 104;

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    /**
     * Centre-crop and cross-fade settings, shared by every NineImageAdapter this adapter creates.
     */
    private RequestOptions mRequestOptions = new RequestOptions().centerCrop();
    private DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    /**
     * Called only on image taps, and only when it is non-null.
     */
    private Explore_dongtai1_listener expandFoldListener;
    private ArticleMenuListener mArticleMenuListener;

    /**
     * Expected to be set before any like, comment, video or own-comment tap occurs.
     */
    public void setArticleMenuListener(ArticleMenuListener eventListener) {
        this.mArticleMenuListener = eventListener;
    }

    /**
     * Builds one ExplorePostPinglunBean per comment, keeping the input order. The creation time
     * string is parsed to milliseconds with CommunityDateUtil.DEFAULT_FORMAT. User ids are turned
     * into strings with + "" for the UserBean objects. An empty input gives an empty list.
     */
    public List<ExplorePostPinglunBean> commentListToPinglunList(List<CommentList> commentLists) {
        List<ExplorePostPinglunBean> list = new ArrayList<>();
        for (CommentList comment : commentLists) {
            ExplorePostPinglunBean plBean = new ExplorePostPinglunBean();
            plBean.setId(comment.getId()); //评论的id
            plBean.setUserid(comment.getUserId()); //发评论的人的id
            plBean.setUsernickname(comment.getUserName());
            plBean.setContent(comment.getComment()); //评论的内容
            plBean.setCreattime(CommunityDateUtil.string2Millis(comment.getCreateTime(), CommunityDateUtil.DEFAULT_FORMAT));  //时间

            UserBean user = new UserBean();
            user.setUserId(comment.getUserId() + "");
            user.setUserName(comment.getUserName());
            plBean.setCommentsUser(user);
            // The reply name, reply id and replyUser are filled only when a reply user name is
            // present, so a top-level comment has no replyUser.
            if (!TextUtils.isEmpty(comment.getReplyUserName())) {
                plBean.setAltnickname(comment.getReplyUserName());
                plBean.setAltuserid(comment.getReplyUserId());

                UserBean replyUser = new UserBean();
                replyUser.setUserId(comment.getReplyUserId() + "");
                replyUser.setUserName(comment.getReplyUserName());
                plBean.setReplyUser(replyUser);
            }

            // 关注好友id 关注好友 才可以看到它的朋友圈 显示光环
            plBean.setFriendid(648);
            list.add(plBean);
        }
        return list;
    }

   public CommunityListAdapter(Context mContext, List<ArticleList> mData ) {
        super(mContext, mData, new WZPMulitiTypeSupport<ArticleList>() {
            @Override
            public int getLayout(ArticleList listBean) {

                switch (listBean.getItemViewType()) {
                    case ITEM_TYPE_VIDEO:
                        return R.layout.item_community_video;
                    case ITEM_TYPE_IMAGE_MULTI:
                        return R.layout.item_community_image_multi;
                    case ITEM_TYPE_TEXT:
                    default:
                        return R.layout.item_community_text;
                }
            }
        });
    }


    @Override
    protected void convert(WZPRecyclerViewHolder holder, ArticleList listBean, int pos) {
        // Any exception during binding is printed and swallowed, leaving that row partly filled
        // rather than breaking the list.
        try {

            //用户头像
            ImageView avatarImg = holder.getView(R.id.avatar_img);
            WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(avatarImg,listBean.getAvator())
                    .error(R.mipmap.avator)
                    .placeholder(R.mipmap.avator)
                    .isCircle()
                    .build();
            mImageUtil.showImage(loaderOptions);

            //显示昵称
            holder.setText(R.id.nick_name, listBean.getNickName());

            //主文文字 全文
            ExpandTextView expandTextView = holder.getView(R.id.dongtai_content);
            expandTextView.setText(listBean.getText());

            //时间
            holder.setText(R.id.dongtai_tv_time, listBean.getCreateTime());

            //点赞
            RTextView tvPraise = holder.getView(R.id.dongtai_tv_praise);
            RTextViewHelper helper = tvPraise.getHelper();
            // Only isLike == 1 counts as liked, and 0 or any other value shows the unliked icon.
            boolean isLiked = listBean.getIsLike() == 1 ? true : false;
            if (isLiked) {
                helper.setIconNormalLeft(ContextCompat.getDrawable(mContext, R.drawable.praise_y));
            } else {
                helper.setIconNormalLeft(ContextCompat.getDrawable(mContext, R.drawable.praise_n));
            }

            // A zero count shows the bare label. A count of 5 gives the label followed by "( 5 )
            // ".
            String praiseText = listBean.getLikeNumber() != 0 ? "赞 ( " + listBean.getLikeNumber() + " ) " : "赞";
            tvPraise.setText(praiseText);
            tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the requested new state, which is the inverse of the state captured
                    // at bind time, so tapping a liked post asks for false. Until the row is
                    // rebound, repeated taps send the same value.
                    mArticleMenuListener.toPraise(pos, !isLiked);
                }
            });

            //评论
            holder.getView(R.id.dongtai_tv_plugs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mArticleMenuListener.toComment(v, pos);
                }
            });

            TextView tvJuBao = holder.getView(R.id.tv_juBao);
            tvJuBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The report list is shown on the current top activity from ActivityUtils, not
                    // on mContext.
                    new XPopup.Builder(ActivityUtils.getTopActivity())
                            .asBottomList("请选择举报原因",
                                    new String[]{"色情低俗", "垃圾广告", "辱骂污秽", "政治敏感", "其它"},
                                    new OnSelectListener() {

                                        // The chosen reason is not used. Selecting any of the five
                                        // entries only shows a toast.
                                        @Override
                                        public void onSelect(int position, String text) {
                                            ToastUtils.showLong("举报成功");
                                        }

                                    })
                            .show();
                }
            });

            //评论数据
            LinearLayout layout = holder.getView(R.id.dongtai_rv_all);
            CommentsView rvList = holder.getView(R.id.dongtai_rv_comment);
            // With no comments the whole comment block is hidden. Otherwise the converted list is
            // handed to CommentsView, which is then redrawn.
            if (listBean.getCommentList().size() > 0) {
                layout.setVisibility(View.VISIBLE);
                rvList.setList(commentListToPinglunList(listBean.getCommentList()));
                rvList.setOnCommentListener(new CommentsView.CommentListener() {
                    @Override
                    public void CommentClick(View view, int position, ExplorePostPinglunBean pinglunBean) {
                        //自己的评论
                        PersonalInfo me = GsonUtil.fromJson(ShareferenceUtils.getShareferenceUtils().getString("userInfo", "{}"), PersonalInfo.class);
                        // The current user is read on each tap from the stored userInfo JSON,
                        // which defaults to an empty object. If the comment author's id string
                        // equals that user's id, the tap means delete, and otherwise it means
                        // reply. Both calls pass the post position and the comment position.
                        if (pinglunBean.getCommentsUser().getUserId().equals(me.getUserId() + "")) {
                            mArticleMenuListener.toDeleteComments(view, pos, position);
                            return;
                        }
                        //回复给其它随机人
                        if (mArticleMenuListener != null) {
                            mArticleMenuListener.toCommentReply(view, pos, position);
                        }
                    }

                    @Override
                    public void CommentLongClick(View view, int position, ExplorePostPinglunBean pinglunBean) {

                    }

                    @Override
                    public void toUser(String friendId) {

                    }
                });

                rvList.notifyDataSetChanged();
            } else {
                layout.setVisibility(View.GONE);
            }


            // This type-specific step runs after the shared fields. The text case adds nothing
            // because showItemText is empty, and types without a case keep only the shared fields.
            switch (listBean.getItemViewType()) {

                //文字
                case ITEM_TYPE_TEXT:
                    showItemText(holder, listBean, pos);
                    break;

                //多图
                case ITEM_TYPE_IMAGE_MULTI:
                    showItemMultiImg(holder, listBean, pos);
                    break;

                //视频
                case ITEM_TYPE_VIDEO:
                    showVideoImage(holder, listBean, pos);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 显示视频
     *
     * @param holder
     * @param listBean
     * @param pos
     */
    private void showVideoImage(WZPRecyclerViewHolder holder, ArticleList listBean, int pos) {
        ImageView ivVideoImg = holder.getView(R.id.good_img);
        //视频封页地址
        String liveImageUrl = listBean.getImages();
        WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(ivVideoImg, liveImageUrl)
                .build();
        mImageUtil.showImage(loaderOptions);

        ivVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mArticleMenuListener.toPlayerVideo(view, pos);
            }
        });
    }

    /**
     * 多图显示
     *
     * @param holder   NineGridView nine_grid_view;item_community_image_multi
     * @param listBean
     */
    private void showItemMultiImg(WZPRecyclerViewHolder holder, ArticleList listBean, int i) {
        // The grid is given a fixed size for the single-image case before its adapter is set.
        NineGridView nineGridView = holder.getView(R.id.nine_grid_view);
        //单图的固定宽高
        nineGridView.setSingleImageSize(80, 120);

        List<String> mlist = new ArrayList<>();
        // A string containing a comma is split into entries, so "a.jpg,b.jpg" gives two. Otherwise
        // the whole string becomes a single entry. The split list comes from Arrays.asList and is
        // therefore fixed-size.
        if (listBean.getImages().indexOf(",") >= 0) {
            mlist = Arrays.asList(listBean.getImages().split(","));
        } else {
            mlist.add(listBean.getImages());
        }

        // A new NineImageAdapter is built on every bind, using the item view's context and the
        // shared request and transition options.
        NineImageAdapter nineImageAdapter = new NineImageAdapter(holder.itemView.getContext(), mRequestOptions, mDrawableTransitionOptions, mlist);
        nineGridView.setAdapter(nineImageAdapter);

        // This list is computed once per bind and captured by the click handler, so the viewer
        // gets the same images the grid shows.
        List<Object> finalResult = getImageUriList(mlist);
        nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View view) {

                // Opens a full-screen image viewer at the tapped index over all images of the
                // post, with no source view to animate from and a fixed dark background.
                new XPopup.Builder(mContext)
                        .asImageViewer(null, position, finalResult,
                                false, true, -1, -1, 0, true,
                                Color.rgb(32, 36, 46), new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    }
                                }, new SmartGlideImageLoader(R.mipmap.img_defaut), null)
                        .show();

                if (expandFoldListener != null) {
                    expandFoldListener.imageOnclick();
                }
            }

        });
    }

    /**
     * Copies the URLs into a List<Object>, the list type passed to asImageViewer. A null or empty
     * input returns an empty list.
     */
    public static List<Object> getImageUriList(List<String> mImageUrlList) {
        List<Object> imageUriList = new ArrayList<>();
        try {
            if (mImageUrlList != null && mImageUrlList.size() > 0) {
                for (String imgUrlString : mImageUrlList) {
                    imageUriList.add(imgUrlString);
                }
            }

        } catch (Exception e) {
        }
        return imageUriList;
    }

    /**
     * 显示文字
     *
     * @param holder
     * @param listBean
     * @param pos
     */
    private void showItemText(WZPRecyclerViewHolder holder, ArticleList listBean, int pos) {
    }


    /**
     * Callbacks keyed by adapter position. The first argument of toPraise is the post position. In
     * toCommentReply and toDeleteComments, the second argument is the post position and the third
     * is the comment's index in CommentsView.
     */
    public interface ArticleMenuListener {
        void toPraise(int bean, boolean isPraise);

        void toComment(View view, int pos);

        void toPlayerVideo(View view, int pos);

        void toCommentReply(View view, int bean, int pos);

        void toDeleteComments(View view, int pos, int pos2);
    }

}
