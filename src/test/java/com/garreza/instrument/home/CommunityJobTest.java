/*
 * Runs the community tab of the main screen against the stub server. Articles, comments and likes
 * are seeded through HomeRoutes and the tab is opened. Each test then taps the list rows and the
 * shared comment bar and types into it, and checks both the rows and the server's tables. The
 * list's last item is a footer, so article counts subtract one, and row(20) reads the footer after
 * two pages of ten. The user signed in by startMain is named Lin, which is why the user's own
 * comments and replies show that name.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.PublishCommunityArticleActivity;
import com.garreza.instrument.main.fragment.CommunityFragment;
import com.garreza.instrument.main.fragment.CommunityPlayActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.ImageViewerPopupView;

import cn.jzvd.JzvdStd;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.HomeRoutes;
import stubserver.StubServer;

/** The community: the paged articles, likes, comments and replies, pictures and video, publishing. */
public class CommunityJobTest extends HomeTestBase {

    private MainActivity main;
    private View page;
    private RecyclerView list;

    /**
     * Each author is a separate stub account with its nickname set, and the rows show that
     * nickname before the comment text.
     */
    private StubServer.Account author(String phone, String nickName) {
        StubServer.Account a = server.newAccount(phone, "x");
        a.info.put("nickName", nickName);
        return a;
    }

    /** The row of an article, scrolled into sight. */
    private View row(int i) {
        list.scrollToPosition(i);
        // The short idle lets the scroll lay the row out. Without it the holder may still be null,
        // and holder.itemView would fail.
        idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int articles() {
        // The adapter's last item is the footer, so it is left out of the count; before the
        // adapter is set, the count is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Puts each comment line's text followed by '|', so a whole thread compares as one string such
     * as "Bo: 欢迎试用|".
     */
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

    private String hint() {
        return ((EditText) page.findViewById(R.id.edit_message_info)).getHint().toString();
    }

    private void send(String text) {
        ((EditText) page.findViewById(R.id.edit_message_info)).setText(text);
        page.findViewById(R.id.tv_send_message).performClick();
    }

    private void openCommunity() {
        main = startMain();
        main.findViewById(R.id.ly_second).performClick();
        idle(100);
        page = tab(main, CommunityFragment.class);
        list = page.findViewById(R.id.swipe_target);
    }

    /**
     * Going to row 0 first makes every call scroll from the top. The 2 s idle covers the smooth
     * scroll and the page request that reaching the footer sets off.
     */
    private void scrollToEnd() {
        row(0);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(2000);
    }

    @Test
    public void browsesLikesCommentsRepliesAndShowsPicturesAndVideo() {
        StubServer.Account bo = author("13900000001", "Bo");
        HomeRoutes.publish(server, bo, "护理视频", server.url() + "/v/clip.mp4");
        HomeRoutes.publish(server, bo, "三张图", server.url() + "/p/a.png," + server.url() + "/p/b.png," + server.url() + "/p/c.png");
        HomeRoutes.publish(server, bo, "第一周，补水。\n第二周，修护。\n第三周，美白。\n第四周，紧致。\n第五周，巩固。\n第六周，保养。", "");
        int first = ((Number) HomeRoutes.publish(server, bo, "第四篇", "").get("id")).intValue();
        HomeRoutes.comment(server, bo, first, "欢迎试用", -1);
        openCommunity(); // right after the login, the user's own page never opened
        // Four articles are published and shown newest first: row 0 is 第四篇, row 1 the long text,
        // row 2 the three pictures and row 3 the video.
        waitFor("the list", () -> articles() == 4);
        assertEquals("第四篇", text(row(0).findViewById(R.id.dongtai_content), R.id.contentText));
        assertEquals("Bo", text(row(0), R.id.nick_name));
        assertEquals("Bo: 欢迎试用|", comments(0));

        // Like, then unlike.
        row(0).findViewById(R.id.dongtai_tv_praise).performClick();
        // The label carries a count only while the count is above zero: "赞 ( 1 ) " after the like
        // and a plain "赞" after the unlike, with the articleLikes table following each change.
        waitFor("the like", () -> text(row(0), R.id.dongtai_tv_praise).equals("赞 ( 1 ) "));
        assertEquals(1, server.table("articleLikes").size());
        row(0).findViewById(R.id.dongtai_tv_praise).performClick();
        waitFor("the unlike", () -> text(row(0), R.id.dongtai_tv_praise).equals("赞"));
        assertEquals(0, server.table("articleLikes").size());

        // A comment: the bar and the keyboard open for it and close once it is sent.
        row(0).findViewById(R.id.dongtai_tv_plugs).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("说点什么", hint());
        assertTrue(shadowOf(keyboard()).isSoftInputVisible());
        send("真不错");
        // The new comment is appended under the seeded one, under the signed-in user's name, Lin.
        waitFor("the comment", () -> comments(0).equals("Bo: 欢迎试用|Lin: 真不错|"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_comment).getVisibility());
        assertFalse(shadowOf(keyboard()).isSoftInputVisible());

        // A tap on another's comment replies to it; on one's own, removes it.
        tapComment(0, 0);
        assertEquals("回复: Bo", hint());
        send("谢谢");
        waitFor("the reply", () -> comments(0).equals("Bo: 欢迎试用|Lin: 真不错|Lin 回复 Bo: 谢谢|"));
        // The second comment line is now Lin's own, so this tap removes it. Bo's comment and the
        // reply remain, which is two rows in the comments table.
        tapComment(0, 1);
        waitFor("the removal", () -> comments(0).equals("Bo: 欢迎试用|Lin 回复 Bo: 谢谢|"));
        assertEquals(2, server.table("comments").size());

        // A long text folds to its first lines until "全文" is tapped.
        View longText = row(1).findViewById(R.id.dongtai_content);
        assertEquals("全文", text(longText, R.id.textState));
        assertEquals(View.VISIBLE, longText.findViewById(R.id.textState).getVisibility());
        // The six sentences, one per line, fold to four lines until the toggle is tapped, and then
        // all six show.
        assertEquals(4, ((TextView) longText.findViewById(R.id.contentText)).getLineCount());
        longText.findViewById(R.id.textState).performClick();
        idle(50);
        assertEquals("收起", text(row(1).findViewById(R.id.dongtai_content), R.id.textState));
        assertEquals(6, ((TextView) longText.findViewById(R.id.contentText)).getLineCount());

        // A picture opens in the viewer; the video plays on its own page.
        ViewGroup pictures = row(2).findViewById(R.id.nine_grid_view);
        assertEquals(3, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        idle(100);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The image viewer is added as the last child of the activity's content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageViewerPopupView);
        main.onBackPressed();
        row(3).findViewById(R.id.good_img).performClick();
        CommunityPlayActivity play = follow(main, CommunityPlayActivity.class);
        assertEquals(server.url() + "/v/clip.mp4", ((JzvdStd) play.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void publishesAnArticleWithPicturesThatThenLeadsTheList() throws Exception {
        HomeRoutes.publish(server, author("13900000002", "Bo"), "早先的一篇", "");
        openCommunity();
        waitFor("the list", () -> articles() == 1);
        page.findViewById(R.id.right_iv).performClick();
        PublishCommunityArticleActivity publish = follow(main, PublishCommunityArticleActivity.class);

        // Nothing written or chosen: nothing is sent.
        publish.findViewById(R.id.right_tv).performClick();
        waitShown(publish, "请输入要发布的内容或选择图片或视频");
        // The articles table still holds only the seeded article.
        assertEquals(1, server.table("articles").size());

        // Two pictures from the gallery, and a text.
        RecyclerView grid = publish.findViewById(R.id.select_wrap).findViewById(R.id.recycler);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        // Only the start of the picker is checked. Its result is then fed straight to
        // PictureSelectionConfig.listener, with two small files written to the cache directory
        // standing as the chosen pictures.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        List<LocalMedia> chosen = new ArrayList<>();
        for (String name : new String[]{"face.png", "mask.png"}) {
            File file = new File(publish.getCacheDir(), name);
            Files.write(file.toPath(), (name + " pixels").getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            chosen.add(media);
        }
        PictureSelectionConfig.listener.onResult(chosen);
        idle(50);
        // The two chosen pictures make three items in the grid.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) publish.findViewById(R.id.article_txt)).setText("两周的变化");
        publish.findViewById(R.id.right_tv).performClick();
        // Publishing finishes the activity, and the list then reloads with the new article first.
        waitFor("the publishing", publish::isFinishing);

        waitFor("the list again", () -> articles() == 2);
        View row = row(0);
        assertEquals("两周的变化", text(row.findViewById(R.id.dongtai_content), R.id.contentText));
        assertEquals("Lin", text(row, R.id.nick_name));
        ViewGroup pictures = row.findViewById(R.id.nine_grid_view);
        assertEquals(2, pictures.getChildCount());
        // The images column holds the uploaded URLs joined by commas. Reading the second URL back
        // returns mask.png's bytes, so the files arrive in the order they were chosen and with
        // their content.
        String[] urls = server.table("articles").stream().filter(a -> "两周的变化".equals(a.get("text")))
                .findFirst().get().get("images").toString().split(",");
        try (InputStream in = new URL(urls[1]).openStream()) {
            assertEquals("mask.png pixels", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void theLastPageEndsLoadingAndAPullStartsAgainFromTheFirst() {
        StubServer.Account bo = author("13900000003", "Bo");
        for (int i = 1; i <= 20; i++) {
            HomeRoutes.publish(server, bo, "第" + i + "篇", "");
        }
        openCommunity();
        // Pages hold ten articles: the first load shows 10 of the 20, and scrolling to the end
        // brings the count to 20.
        waitFor("the first page", () -> articles() == 10);
        scrollToEnd();
        waitFor("the second page", () -> articles() == 20);
        assertEquals("没有更多数据了", text(row(20), R.id.show));

        // Twenty of twenty shown: reaching the end again asks for nothing more (a third page would now hold one).
        HomeRoutes.publish(server, bo, "最新一篇", "");
        scrollToEnd();
        // A wall-clock wait of 1.5 s gives any request time to be answered. The count staying at
        // 20 shows that nothing was added.
        long end = System.currentTimeMillis() + 1500;
        waitFor("an answer that would come", () -> System.currentTimeMillis() > end);
        assertEquals(20, articles());
        assertEquals("没有更多数据了", text(row(20), R.id.show));

        // A pull at the top shows the newest first page again, and more can be loaded.
        row(0);
        View pull = page.findViewById(R.id.swipeToLoadLayout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 50 down to 650 in steps of 20 pixels, with each event timed by its y
        // offset, pulls the layout down from the top far enough to start the refresh the next wait
        // looks for.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 650; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        waitFor("the refresh", () -> articles() == 10);
        assertEquals("最新一篇", text(row(0).findViewById(R.id.dongtai_content), R.id.contentText));
        scrollToEnd();
        waitFor("the second page again", () -> articles() == 20);
        // With 21 articles on the server and 20 shown, the footer now reads 查看更多 instead of
        // 没有更多数据了.
        assertEquals("查看更多", text(row(20), R.id.show));

        // One removed meanwhile: the third page that the total promised comes back empty, and the list stays.
        server.table("articles").remove(0);
        scrollToEnd();
        long answered = System.currentTimeMillis() + 1500;
        waitFor("the empty page", () -> System.currentTimeMillis() > answered);
        assertEquals(20, articles());
        // The empty third page leaves the 20 rows in place and brings no empty-list message.
        assertFalse(shows(main, "暂无数据"));
    }

    @Test
    public void aCommentSentTwiceBeforeTheReplyShowsOnItsArticle() throws Exception {
        StubServer.Account bo = author("13900000006", "Bo");
        HomeRoutes.publish(server, bo, "旧的一篇", "");
        HomeRoutes.publish(server, bo, "新的一篇", "");
        openCommunity();
        waitFor("the list", () -> articles() == 2);
        row(1).findViewById(R.id.dongtai_tv_plugs).performClick();
        // Row 1 is the older article, since the list shows the newest first.
        send("好用");
        // The second tap comes once the server holds the first comment, its reply still unread on the main thread.
        while (server.table("comments").isEmpty()) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // The box still holds 好用, so this tap sends the same text again. Both comments land on row
        // 1, and row 0 gets none.
        page.findViewById(R.id.tv_send_message).performClick();
        waitFor("both comments", () -> comments(1).equals("Lin: 好用|Lin: 好用|"));
        assertEquals("", comments(0));
    }

    @Test
    public void aReplyGoesToTheCommentTappedAndAPlainCommentToNoOne() {
        StubServer.Account bo = author("13900000004", "Bo");
        StubServer.Account cai = author("13900000005", "Cai");
        int older = ((Number) HomeRoutes.publish(server, bo, "旧的一篇", "").get("id")).intValue();
        int newer = ((Number) HomeRoutes.publish(server, bo, "新的一篇", "").get("id")).intValue();
        HomeRoutes.comment(server, bo, newer, "试试看", -1);
        HomeRoutes.comment(server, cai, newer, "我也用", -1);
        openCommunity();
        waitFor("the list", () -> articles() == 2);
        assertEquals("Bo: 试试看|Cai: 我也用|", comments(0));

        // The second comment line is Cai's, so the bar opens as a reply to Cai, and the stored
        // comment carries Cai's id as replyUserId.
        tapComment(0, 1);
        assertEquals("回复: Cai", hint());
        send("多久见效？");
        waitFor("the reply", () -> comments(0).endsWith("Lin 回复 Cai: 多久见效？|"));
        // Index 2 is the third comment stored, after the two seeded ones.
        Map<String, Object> reply = server.table("comments").get(2);
        assertEquals(cai.id(), ((Number) reply.get("replyUserId")).intValue());

        // A reply begun and left for a comment on another article goes to no one.
        tapComment(0, 0);
        assertEquals("回复: Bo", hint());
        // Opening the comment bar on another article drops the reply begun above, so the hint
        // returns to 说点什么.
        row(1).findViewById(R.id.dongtai_tv_plugs).performClick();
        assertEquals("说点什么", hint());
        send("收藏了");
        waitFor("the comment", () -> comments(1).equals("Lin: 收藏了|"));
        Map<String, Object> plain = server.table("comments").get(3);
        assertEquals(older, ((Number) plain.get("articleId")).intValue());
        assertFalse(plain.containsKey("replyUserId"));
        // The plain comment leaves the newer article's thread as it was.
        assertEquals("Bo: 试试看|Cai: 我也用|Lin 回复 Cai: 多久见效？|", comments(0));
    }
}
