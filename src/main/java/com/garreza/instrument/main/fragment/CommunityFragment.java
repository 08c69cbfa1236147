/*
 * Shows the community article feed in a refreshable list, where the user can like articles, add or
 * reply to comments, delete comments, open a video player and open the publish screen. Articles
 * arrive through the refresh helper, which calls back into sucess, sucessEmpty or failed. sucess
 * tags each article with a layout type and hands the list to the adapter, creating the adapter and
 * the bottom footer on first use. Adapter menu callbacks send one request per action and, on
 * success, replace the affected article or its comment list in mAdapter.mData and redraw that row.
 * Comment input shares state through mCommentsPosition and mCommentsReplyPosition, which are set
 * when the panel opens and reset to -1 after a successful send.
 */
package com.garreza.instrument.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.common.paging.common.SHRefreshFactory;
import com.garreza.instrument.databinding.FragmentCommunityBinding;
import com.garreza.instrument.main.activity.PublishCommunityArticleActivity;
import com.garreza.instrument.main.adapter.CommunityListAdapter;
import com.garreza.instrument.main.utils.KeyboardUtil;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.ArticleList;
import com.garreza.instrument.networkService.entity.community.CommentList;
import com.dalderio.baselibrary.paging.WZPRefreshConstant;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.paging.refreshHelper.WZPRefreshResponseListener;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 社区文章
 */
public class CommunityFragment extends CommonBaseFragment<FragmentCommunityBinding> implements View.OnClickListener, WZPRefreshResponseListener<List<ArticleList>> {

    /**
     * The latest list from the refresh helper; sucess reassigns it and __initAdapter passes it to
     * the adapter.
     */
    private List<ArticleList> mArticleList; // 数据
    private CommunityListAdapter mAdapter;  // 适配器
    private TextView mLoadMsg;  // 底部加载提示信息
    /**
     * Adapter index of the article the open comment panel targets, or -1 when none. It is checked
     * against the list size before sending, because a refresh can shrink the list.
     */
    private int mCommentsPosition = -1; // 当前点击评论的item
    /**
     * Index into that article's comment list of the comment being replied to, or -1 for a
     * top-level comment.
     */
    private int mCommentsReplyPosition = -1; // 当前点击评论的回复位置

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        __initToolbar();
        // Any touch on the list closes the comment panel and keyboard. Returning false leaves the
        // event unconsumed, so scrolling and item taps still work.
        mBinding.swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInput();
                return false;
            }
        });

        mBinding.tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or stale target, e.g. position 12 after a refresh left 10 articles,
                // just closes the panel instead of sending.
                if (mCommentsPosition == -1 || mCommentsPosition >= mAdapter.mData.size()) {
                    hideInput();
                    return;
                }
                submitCommonsData();
            }
        });
    }

    /**
     * 发送评论
     */
    private void submitCommonsData() {
        // Guards a call made without an open panel; the send button also checks the upper bound
        // before calling.
        if (mCommentsPosition == -1) {
            return;
        }
        // Concatenating "" turns the editable text into a String. Only zero-length text is
        // rejected below, so whitespace-only text is still sent.
        String msg = mBinding.editMessageInfo.getText() + "";
        // 校验
        if (TextUtils.isEmpty(msg)) {
            WZPSnackbarUtils.showSnackbar("请输入评论内容");
            return;
        }

        ArticleList itemData = mAdapter.mData.get(mCommentsPosition);
        final int commentsPosition = mCommentsPosition;
        // 参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", itemData.getId());
        params.put("comment", msg);
        // commentId is added only when the reply index is valid for this article's comment list;
        // otherwise the request posts a top-level comment with only articleId and comment.
        if (mCommentsReplyPosition != -1 && mCommentsReplyPosition < mAdapter.mData.get(mCommentsPosition).getCommentList().size()) {
            // 对回复的评论进行评论
            params.put("commentId", itemData.getCommentList().get(mCommentsReplyPosition).getId());
        }
        // 请求数据
        mNetworkService.baseRequest2List(UrlConfig.addComment, params, CommentList.class, new NetworkService.NetworkServiceListener<List<CommentList>>() {
            @Override
            public void success(List<CommentList> list) {
                // The response is the article's full comment list, so it replaces the old list
                // instead of being appended. The article and position are the ones captured when
                // the comment was sent.
                itemData.setCommentList(list);
                mAdapter.notifyItemChanged(commentsPosition);
                // With both positions back at -1, the next send-button tap only closes the panel
                // until a new comment target is chosen.
                mCommentsPosition = -1;
                mCommentsReplyPosition = -1;
                hideInput();
            }

            @Override
            public void falied(int code, String msg) {
                // On failure the positions and the typed text are kept, so the user can tap send
                // again.
                WZPSnackbarUtils.showSnackbar(mBinding.toolbar, msg);
            }
        });
    }

    /**
     * 初始化toolbar
     */
    private void __initToolbar() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.addHeight(getActivity(), mBinding.toolbarWrap);
        mBinding.toolbarLayout.title.setText("护肤社区");
        mBinding.toolbarLayout.title.setTextColor(Color.WHITE);
        // The right icon is made visible here and gets its click handler in __setListener, where
        // onClick opens the publish screen.
        mBinding.toolbarLayout.rightIv.setVisibility(View.VISIBLE);
        mBinding.toolbarLayout.rightIv.setBackgroundResource(R.mipmap.banner_camera);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the first load; the list, adapter and footer are built later in sucess, once data
        // arrives.
        getArticleListByRefresh();
        __setListener();
    }

    /**
     * 设置点击事件
     */
    private void __setListener() {
        mBinding.toolbarLayout.rightIv.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void __initDatas() {

        // Builds 101 local sample articles (i from 0 to 100 inclusive). Every 4th gets two
        // comments, the second of them a reply. Every 5th gets long text, six image entries and a
        // like count, and keeps type 103. All others get no images and type 101. Indexes 0 and 20
        // fall into both groups.
        mArticleList = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            ArticleList articleList = new ArticleList();
            articleList.setAvator("http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/27/df11b7fb-05c5-4bde-8067-e1dae4444455.jpg");
            articleList.setNickName("王小明");
            articleList.setText("做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。");
            articleList.setCreateTime("2021-12-30 00:30:00");
            articleList.setImages("http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/b57209ef-8982-4603-8342-558a00f741bc.jpeg");
            articleList.setItemViewType(103);
            articleList.setId(100);

            if (i % 4 == 0) {
                List<CommentList> commentList = new ArrayList<>();
                CommentList list = new CommentList();
                list.setArticleId(100);
                list.setId(4564654);
                list.setCreateTime("2021-12-29 00:30:00");
                list.setUserId(100);
                list.setUserName("测试");
                list.setComment("安卓测试评论");
                list.setIsShow(0);
                commentList.add(list);

                CommentList list2 = new CommentList();
                list2.setArticleId(100);
                list2.setId(4564654);
                list2.setCreateTime("2021-12-29 00:30:00");
                list2.setUserId(100);
                list2.setUserName("测试2");
                list2.setReplyUserId("200");
                list2.setReplyUserName("我自己");
                list2.setReplyUserAvatar("http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/27/df11b7fb-05c5-4bde-8067-e1dae4444455.jpg");
                list2.setComment("安卓测试评论2");
                commentList.add(list2);
                articleList.setCommentList(commentList);
            }
            if (i % 5 == 0) {
                articleList.setText("做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。做完医美，干敏，爆痘，反黑。使用仪器护肤三次后 脸部恢复不错。");

                articleList.setImages("http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/b57209ef-8982-4603-8342-558a00f741bc.jpeg,"
                        + "http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/77e2cc62-94b5-41ff-a8e7-a7692b9514ee.jpeg,"
                        + "http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/941eaa63-fd77-461d-acee-424cd30cf19d.jpeg,"
                        + "http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/941eaa63-fd77-461d-acee-424cd30cf19d.jpeg,"
                        + "http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/941eaa63-fd77-461d-acee-424cd30cf19d.jpeg,"
                        + "http://203.0.113.10:8889/mesmooth_app/profile/upload/2021/12/29/941eaa63-fd77-461d-acee-424cd30cf19d.jpeg");

                articleList.setIsLike(1);
                articleList.setLikeNumber(5);
                articleList.setCreateTime("2021-12-29 00:30:00");
            } else {
                articleList.setImages(null);
                articleList.setItemViewType(101);
            }
            mArticleList.add(articleList);
        }
    }

    /**
     * 初始化适配器
     */
    private void __initAdapter() {
        // The first call creates the adapter, binds it to the list, wires the menu callbacks and
        // adds the footer that mLoadMsg points to. Later calls only swap in the new list and
        // redraw every row.
        if (mAdapter == null) {
            mAdapter = new CommunityListAdapter(mActivity, mArticleList);
            mBinding.swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinding.swipeTarget.setAdapter(mAdapter);
            mAdapter.setArticleMenuListener(new CommunityListAdapter.ArticleMenuListener() {
                @Override
                public void toPraise(int pos, boolean isLike) {
                    __pushPraise(pos, isLike);
                }

                @Override
                public void toComment(View view, int pos) {
                    __showCommentsEdit(view, pos, -1);
                }

                @Override
                public void toCommentReply(View view, int pos, int repPos) {
                    __showCommentsEdit(view, pos, repPos);
                }

                @Override
                public void toDeleteComments(View view, int pos, int repPos) {
                    __deleteCommens(view, pos, repPos);
                }

                @Override
                public void toPlayerVideo(View view, int pos) {
                    ArticleList articleList = mAdapter.mData.get(pos);
                    // Sent sticky so that the event is still held when CommunityPlayActivity
                    // registers and reads code 500001; that activity removes it after reading.
                    WZPEvent event = new WZPEvent<>(500001);
                    event.setData(articleList);
                    WZPEventBusUil.sendStickyEvent(event);
                    enterActivity(null, CommunityPlayActivity.class);
                }
            });

            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }

            });

            // The footer is added only together with the adapter, so repeated refreshes do not
            // stack footers.
            __addRefreshBottom();
        } else {
            mAdapter.setData(mArticleList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除评论
     *
     * @param view
     * @param itemPos
     * @param repPos
     */
    private void __deleteCommens(View view, int itemPos, int repPos) {
        // repPos indexes the article's comment list. The request names the comment by its id and
        // sends the article id along with it.
        ArticleList itemData = mAdapter.mData.get(itemPos);
        // 请求参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", itemData.getId());
        params.put("id", itemData.getCommentList().get(repPos).getId());
        mNetworkService.baseRequest2List(UrlConfig.removeCommentList, params, CommentList.class, new NetworkService.NetworkServiceListener<List<CommentList>>() {
            @Override
            public void success(List<CommentList> list) {
                // The response is taken as the article's whole comment list and replaces it, so
                // the row shows the server's list after the deletion.
                mAdapter.mData.get(itemPos).setCommentList(list);
                mAdapter.notifyItemChanged(itemPos);
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.toolbar, msg);
            }
        });

    }

    /**
     * 点赞或取消点赞
     *
     * @param pos    当前位置
     * @param isLike 是否点赞
     */
    private void __pushPraise(int pos, boolean isLike) {
        ArticleList itemData = mAdapter.mData.get(pos);

        // 请求参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemData.getId());

        // isLike picks the endpoint: true likes the article and false removes the like. Both
        // requests send only the article id.
        String url = isLike ? UrlConfig.articleLike : UrlConfig.articleNotLike;

        mNetworkService.baseRequest2Obj(url, params, ArticleList.class, new NetworkService.NetworkServiceListener<ArticleList>() {
            @Override
            public void success(ArticleList article) {
                // The returned article replaces the local one. Its layout type and comment list
                // are copied over from the old item, so the row keeps the same layout and
                // comments.
                article.setItemViewType(itemData.getItemViewType());
                article.setCommentList(itemData.getCommentList());
                mAdapter.mData.set(pos, article);
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.toolbar, msg);
            }
        });
    }

    /**
     * 显示评论编辑框
     *
     * @param view
     * @param position
     */
    private void __showCommentsEdit(View view, int position, final int replyPosition) {
        ArticleList itemData = mAdapter.mData.get(position);
        // Bottom edge of the tapped view in screen coordinates, measured before the panel and
        // keyboard appear.
        final int mBottomY = getCoordinateY(view) + view.getHeight();
        mCommentsPosition = position;
        mCommentsReplyPosition = replyPosition;
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.editMessageInfo.requestFocus();
        String hintText;
        if (replyPosition != -1) {
            hintText = "回复: " + itemData.getCommentList().get(replyPosition).getUserName();
        } else {
            hintText = "说点什么";
        }
        mBinding.editMessageInfo.setHint(hintText);
        KeyboardUtil.showSoftInput(mActivity);
        // Clearing the text after setting the hint drops any draft left from a previous target.
        mBinding.editMessageInfo.setText("");

        // The 300 ms delay lets the layout adjust to the panel and keyboard before the panel is
        // measured.
        mBinding.llComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The scroll amount is the gap between the tapped view's bottom and the panel's
                // top. With a bottom of 1500 and a panel top of 1100, the list scrolls by 400 so
                // the view sits just above the panel; a negative gap scrolls the other way.
                int commentLlY = getCoordinateY(mBinding.llComment);
                // 滚动到编辑框显示的位置
                mBinding.swipeTarget.smoothScrollBy(0, mBottomY - commentLlY);
            }
        }, 300);
    }

    /**
     * 获取View距离屏幕顶部的位置
     *
     * @param view
     * @return 顶部距离
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 of the screen location is the y coordinate.
        return location[1];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_iv:
                enterActivity(null, PublishCommunityArticleActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {

        // Code 400002 reloads the feed; other codes are ignored.
        switch (event.getCode()) {
            case 400002:
                getArticleListByRefresh();
                break;

            default:
                break;
        }
    }

    /**
     * 获取文章
     */
    private void getArticleListByRefresh() {

        // The helper is created and bound to the views only once. Later calls, such as from event
        // 400002, reuse it and only set the key and trigger the load again.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_article, mActivity);
            mRefreshHelper.setViews(mBinding.swipeToLoadLayout, mBinding.swipeTarget,
                    mBinding.swipeRefreshHeader.headerRoot, mBinding.swipeLoadMoreFooter.footerRoot, this);
        }
        mBinding.swipeRefreshHeader.headerRoot.setRefreshKey("re_article");
        // Triggers a refresh and enables load-more on every call; the results arrive in the
        // listener methods below.
        mRefreshHelper.setAutoRefresh();
        mRefreshHelper.setAutoLoadMore();
    }

    @Override
    public void sucess(List<ArticleList> mArticleList, boolean isEndOfPage, boolean isFirstLoad, Date lastTime) {

        // Picks a layout type per article from its images string. Empty or null gives 101. A
        // single entry (no comma) with "mp4" after its first character gives 104. Anything else
        // gives 103. For example "a.mp4" gives 104, while "a.jpg,b.mp4" and "mp4" give 103.
        for (ArticleList itemData : mArticleList) {
            String images = itemData.getImages();
            if (TextUtils.isEmpty(images)) {
                itemData.setItemViewType(101);
            } else if (images.indexOf(",") < 0 && images.indexOf("mp4") > 0) {
                itemData.setItemViewType(104);
            } else {
                itemData.setItemViewType(103);
            }
        }

        // The list from the helper replaces the current one as a whole.
        this.mArticleList = mArticleList;
        __initAdapter();

        // mLoadMsg is set in __addRefreshBottom, which __initAdapter runs on first use, so it
        // exists by this point. The footer is shown in both cases; only its text depends on
        // whether the last page was reached.
        if (!isEndOfPage) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int requestType) {
        // Only REFRESH_EMPTY shows the empty view. Other empty results leave the current list on
        // screen.
        if (requestType == WZPRefreshConstant.REFRESH_EMPTY) {
            showEmpty(mBinding.swipeToLoadLayout, false);
        }
    }

    @Override
    public void failed(int requestType, String errorMsg) {
        WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, errorMsg);
        // The error appears as a snackbar, and the list area switches to the load-failed state.
        showLoadFailed(mBinding.swipeToLoadLayout, false);
    }

    /**
     * 添加底部控件
     */
    private void __addRefreshBottom() {
        // Inflated with the list as parent for its layout params but not attached, because
        // addFooterView attaches it.
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mBinding.swipeTarget, false);
        mBinding.swipeTarget.addFooterView(childView);
        mLoadMsg = childView.findViewById(R.id.show);
    }

    /**
     * 隐藏输入框
     */
    public void hideInput() {
        // Called from list touches, from the send-button guard and after a successful send.
        mBinding.llComment.setVisibility(View.GONE);
        KeyboardUtil.hideSoftInput(mActivity, mBinding.editMessageInfo);
    }
}
