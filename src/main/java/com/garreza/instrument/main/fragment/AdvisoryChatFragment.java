/*
 * A chat screen that sends the user's typed text as a keyword request and appends the server's
 * reply to a scrolling list. Typing and sending add a user entry to the shared list mDatas,
 * refresh the RecyclerView and call request2Answer. On success, the reply's text, link and image
 * each become a separate entry. The adapter reports taps on links and images back here: links open
 * a web view activity and images open a full-screen viewer. The avatar must be read in initData
 * before the adapter is built, because the adapter receives it at construction.
 */
package com.garreza.instrument.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.databinding.FragmentAdvisoryChatBinding;
import com.garreza.instrument.main.adapter.AdvisoryChatAdapter;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.chat.ChatListData;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.utils.SoftHideKeyBoardUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * @desc ChatFragment
 */
public class AdvisoryChatFragment extends CommonBaseFragment<FragmentAdvisoryChatBinding> implements View.OnClickListener{
    /**
     * Backing list shared with the adapter; both the sent messages and the replies are appended
     * here, followed by notifyDataSetChanged.
     */
    private List<ChatListData> mDatas=new ArrayList<>();
    /**
     * Reused one-element source list for the image viewer, cleared before each preview.
     */
    private List<Object> mAdvisoryResponseImg =new ArrayList<>();
    /**
     * Reused request map; each send overwrites the single keyWord entry.
     */
    private HashMap<String,Object> mRequestParams = new HashMap<>();
    private AdvisoryChatAdapter adapter;
    /**
     * Avatar of the local user, passed to the adapter; stays null when no stored userInfo exists.
     */
    private String mSendAvator;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        __initToolbar();
    }

    private void __initToolbar(){
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.addHeight(getActivity(),mBinding.toolbarWrap);
        mBinding.toolbarLayout.title.setText("护肤咨询");
        mBinding.toolbarLayout.title.setTextColor(Color.WHITE);
        SoftHideKeyBoardUtil.assistActivity(getActivity());
    }

    @Override
    public void initData(Bundle saveInstanceDate) {
        super.initData(saveInstanceDate);
        mBinding.tvSendMessage.setOnClickListener(this);
        String userInfo = mSPUtils.getString("userInfo","");
        if(!TextUtils.isEmpty(userInfo)){
            // Parses the stored userInfo JSON just to pull out the avatar.
            mSendAvator = ((PersonalInfo) GsonUtil.fromJson(userInfo,PersonalInfo.class)).getAvator();
        }
        __setAdapter();
    }

    private void __setAdapter() {
        // Builds the adapter over mDatas itself, so later appends show after a refresh.
        AdvisoryChatAdapter adapter = new AdvisoryChatAdapter(mActivity, mDatas, mSendAvator);
        mBinding.mallRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.mallRecyclerview.setAdapter(adapter);
        adapter.setAdvisoryListener(new AdvisoryChatAdapter.AdvisoryListener() {
            @Override
            public void clickLink(String linkUrl) {
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl",linkUrl);
                bundle.putString("pageTitle","");
                bundle.putString("backTxt","护肤咨询");
                // The page title is left empty, and the back label names this screen.
                enterActivity(bundle,SHWebviewActivity.class);
            }

            @Override
            public void previewImg(String imgUrl) {
                mAdvisoryResponseImg.clear();
                mAdvisoryResponseImg.add(imgUrl);
                // Opens the viewer at position 0 of the one-image list, with no source view and
                // the default placeholder image.
                new XPopup.Builder(mActivity)
                        .asImageViewer(null, 0 , mAdvisoryResponseImg,false,true,-1,-1,0, true, Color.rgb(32, 36, 46),
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                    }
                                },new SmartGlideImageLoader(R.mipmap.img_defaut),null)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_send_message){
            String message = mBinding.editMessageInfo.getText().toString();
            // Ignores empty or whitespace-only input, so "   " sends nothing.
            if(TextUtils.isEmpty(message)||message.trim().length()<=0){return;}
            ChatListData values = new ChatListData();
            // View type 102 marks an outgoing message; replies use 101.
            values.setItemViewType(102);
            values.setText(message);
            mDatas.add(values);
            mBinding.mallRecyclerview.getAdapter().notifyDataSetChanged();
            // The list holds at least the entry just added, so size - 1 is a valid position.
            mBinding.mallRecyclerview.scrollToPosition(mDatas.size() - 1);
            // The input is not cleared here; it is cleared only in the success callback, so the
            // text stays if the request fails.
            request2Answer(message);
        }
    }

    /*根据关键词发起信息*/
    private void request2Answer(String msg){
        mRequestParams.put("keyWord",msg);
        mNetworkService.baseRequest2Obj(UrlConfig.getAnswerByKeyWord, mRequestParams,
                ChatListData.class,new NetworkService.NetworkServiceListener<ChatListData>() {
                    @Override
                    public void success(ChatListData chatListData) {
                        String img = chatListData.getImg();
                        String link = chatListData.getLink();
                        String text = chatListData.getText();
                        // Each non-empty reply part becomes its own row, in a fixed order: text
                        // (messageType 0), link (1), image (2).
                        if (!TextUtils.isEmpty(text)) {
                            ChatListData values = new ChatListData();
                            // Semicolons become line breaks, so "a;b" displays as two lines.
                            values.setText(text.replace(";", "\n\r"));
                            values.setMessageType(0);
                            values.setItemViewType(101);
                            mDatas.add(values);
                        }
                        if (!TextUtils.isEmpty(link)) {
                            ChatListData values = new ChatListData();
                            // Link and image rows store the URL in the text field, which the
                            // adapter presumably renders by messageType.
                            values.setText(link);
                            values.setItemViewType(101);
                            values.setMessageType(1);
                            mDatas.add(values);
                        }
                        if (!TextUtils.isEmpty(img)) {
                            ChatListData values = new ChatListData();
                            values.setText(img);
                            values.setItemViewType(101);
                            values.setMessageType(2);
                            mDatas.add(values);
                        }

                        mBinding.mallRecyclerview.getAdapter().notifyDataSetChanged();
                        // When all three parts are empty, nothing is added and the view scrolls
                        // back to the user's own message.
                        mBinding.mallRecyclerview.scrollToPosition(mDatas.size() - 1);
                        mBinding.editMessageInfo.setText("");
                    }
                    @Override
                    public void falied(int requestNun, String error) {
                    }
                });
    }

}
