package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.fragment.CommunityFragment;
import com.garreza.instrument.main.fragment.CommunityPlayActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;

import cn.jzvd.JzvdStd;

import org.junit.Test;

import java.util.Map;

import stubserver.HomeRoutes;
import stubserver.StubServer;

/** J9: the community: the paged articles, likes, comments and replies, pictures and video, publishing. */
public class CommunityJobTest extends HomeTestBase {

    private MainActivity main;
    private View page;
    private RecyclerView list;

    private StubServer.Account author(String phone, String nickName) {
        StubServer.Account a = server.newAccount(phone, "x");
        a.info.put("nickName", nickName);
        return a;
    }

    /** The row of an article, scrolled into sight. */
    private View row(int i) {
        list.scrollToPosition(i);
        idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int articles() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private String comments(int row) {
        ViewGroup lines = row(row).findViewById(R.id.dongtai_rv_comment);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lines.getChildCount(); i++) {
            all.append(((TextView) lines.getChildAt(i)).getText()).append('|');
        }
        return all.toString();
    }

    private void tapComment(int row, int line) {
        ((ViewGroup) row(row).findViewById(R.id.dongtai_rv_comment)).getChildAt(line).performClick();
    }

    private void send(String text) {
        ((EditText) page.findViewById(R.id.edit_message_info)).setText(text);
        page.findViewById(R.id.tv_send_message).performClick();
    }

    @Test
    public void browsesPagesLikesCommentsRepliesAndShowsPicturesAndVideo() {
        StubServer.Account bo = author("13900000001", "Bo");
        HomeRoutes.publish(server, bo, "护理视频", server.url() + "/v/clip.mp4");
        HomeRoutes.publish(server, bo, "三张图", server.url() + "/p/a.png," + server.url() + "/p/b.png," + server.url() + "/p/c.png");
        HomeRoutes.publish(server, bo, "第一周，补水。\n第二周，修护。\n第三周，美白。\n第四周，紧致。\n第五周，巩固。\n第六周，保养。", "");
        int first = 0;
        for (int i = 4; i <= 11; i++) {
            first = ((Number) HomeRoutes.publish(server, bo, "第" + i + "篇", "").get("id")).intValue();
        }
        HomeRoutes.comment(server, bo, first, "欢迎试用", -1);
        main = startMain();
        main.findViewById(R.id.ly_fifth).performClick(); // the user has looked at their own page
        waitFor("the user", () -> !prefs.getString("userInfo", "").isEmpty());
        main.findViewById(R.id.ly_second).performClick();
        idle(100);
        page = tab(main, CommunityFragment.class);
        list = page.findViewById(R.id.swipe_target);

        waitFor("the first page", () -> articles() == 10);
        assertEquals("第11篇", text(row(0).findViewById(R.id.dongtai_content), R.id.contentText));
        assertEquals("Bo", text(row(0), R.id.nick_name));
        assertEquals("Bo: 欢迎试用|", comments(0));
        assertEquals("查看更多", text(row(10), R.id.show));
        row(0);
        list.smoothScrollToPosition(10);
        waitFor("the next page", () -> {
            idle(50);
            return articles() == 11;
        });
        assertEquals("没有更多数据了", text(row(11), R.id.show));

        // Like, then unlike.
        row(0).findViewById(R.id.dongtai_tv_praise).performClick();
        waitFor("the like", () -> text(row(0), R.id.dongtai_tv_praise).equals("赞 ( 1 ) "));
        assertEquals(1, server.table("articleLikes").size());
        row(0).findViewById(R.id.dongtai_tv_praise).performClick();
        waitFor("the unlike", () -> text(row(0), R.id.dongtai_tv_praise).equals("赞"));
        assertEquals(0, server.table("articleLikes").size());

        // A comment: the bar and the keyboard open for it and close once it is sent.
        row(0).findViewById(R.id.dongtai_tv_plugs).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("说点什么", ((EditText) page.findViewById(R.id.edit_message_info)).getHint().toString());
        assertTrue(shadowOf(keyboard()).isSoftInputVisible());
        send("真不错");
        waitFor("the comment", () -> comments(0).equals("Bo: 欢迎试用|Lin: 真不错|"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_comment).getVisibility());
        assertFalse(shadowOf(keyboard()).isSoftInputVisible());

        // A tap on another's comment replies to it; on one's own, removes it.
        tapComment(0, 0);
        assertEquals("回复: Bo", ((EditText) page.findViewById(R.id.edit_message_info)).getHint().toString());
        send("谢谢");
        waitFor("the reply", () -> comments(0).equals("Bo: 欢迎试用|Lin: 真不错|Lin 回复 Bo: 谢谢|"));
        tapComment(0, 1);
        waitFor("the removal", () -> comments(0).equals("Bo: 欢迎试用|Lin 回复 Bo: 谢谢|"));
        assertEquals(2, server.table("comments").size());

        // A long text folds to its first lines until "全文" is tapped.
        View longText = row(8).findViewById(R.id.dongtai_content);
        assertEquals("全文", text(longText, R.id.textState));
        assertEquals(View.VISIBLE, longText.findViewById(R.id.textState).getVisibility());
        assertEquals(4, ((TextView) longText.findViewById(R.id.contentText)).getLineCount());
        longText.findViewById(R.id.textState).performClick();
        idle(50);
        assertEquals("收起", text(row(8).findViewById(R.id.dongtai_content), R.id.textState));
        assertEquals(6, ((TextView) longText.findViewById(R.id.contentText)).getLineCount());

        // A picture opens in the viewer; the video plays on its own page.
        ViewGroup pictures = row(9).findViewById(R.id.nine_grid_view);
        assertEquals(3, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        idle(100);
        assertTrue(find(main.getWindow().getDecorView(), ImageViewerPopupView.class) != null);
        main.onBackPressed();
        row(10).findViewById(R.id.good_img).performClick();
        CommunityPlayActivity play = follow(main, CommunityPlayActivity.class);
        assertEquals(server.url() + "/v/clip.mp4", ((JzvdStd) play.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
