/*
 * Opens the main screen's fourth tab, asks questions through the chat's input box and send button,
 * and checks the rows the RecyclerView gains from the stub server's answers. The answers are
 * registered on the server before the app starts. Each question contains the first argument of one
 * addAnswer call. The row helper reads each row from a list laid out tall enough to bind them all.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.fragment.AdvisoryChatFragment;

import org.junit.Test;

import stubserver.HomeRoutes;

/** The advisory chat: a question gets the server's answer; its link opens the web page. */
public class AdvisoryChatJobTest extends HomeTestBase {

    private MainActivity main;
    private View page;
    private RecyclerView list;

    private void ask(String question) {
        EditText edit = page.findViewById(R.id.edit_message_info);
        edit.setText(question);
        page.findViewById(R.id.tv_send_message).performClick();
    }

    /**
     * Measuring and laying out the list at 1080 by 20000 pixels binds every row.
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and
     * itemView would then fail.
     */
    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aQuestionGetsItsAnswerAndTheLinkOpensTheWebPage() {
        String link = server.url() + "/care/moisture.html";
        HomeRoutes.addAnswer(server, "补水", "早晚各一次;敷完洗净", link, server.url() + "/care/mask.png");
        HomeRoutes.addAnswer(server, "祛痘", "少吃辛辣", "", "");
        main = startMain();
        main.findViewById(R.id.ly_fourth).performClick();
        // Lets the tab switch settle before tab looks up the fragment's view.
        idle(100);
        page = tab(main, AdvisoryChatFragment.class);
        list = page.findViewById(R.id.mall_recyclerview);

        ask("面膜怎么补水");
        assertEquals("the question shows at once", 1, list.getAdapter().getItemCount());
        assertEquals("面膜怎么补水", text(row(0), R.id.tv_message_content));
        assertNull("on the user's side", row(0).findViewById(R.id.tv_link_content));
        // One question yields four rows: the question, the answer text, the link and the picture.
        // The count therefore goes from 1 to 4.
        waitFor("the answer", () -> list.getAdapter().getItemCount() == 4);
        // The semicolon in the registered answer comes back as a \n\r line break in the shown
        // text.
        assertEquals("早晚各一次\n\r敷完洗净", text(row(1), R.id.tv_message_content));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_message_content).getVisibility());
        assertEquals(link, text(row(2), R.id.tv_link_content));
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.img).getVisibility());
        assertEquals("", ((EditText) page.findViewById(R.id.edit_message_info)).getText().toString());

        row(2).findViewById(R.id.wrap_advisory).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(SHWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("fileUrl"));
        assertEquals("护肤咨询", web.getStringExtra("backTxt"));

        ask("长痘了怎么祛痘");
        // The second answer has an empty link and an empty picture, so it adds only the question
        // and one text row: 4 + 2 = 6.
        waitFor("the second answer", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("少吃辛辣", text(row(5), R.id.tv_message_content));

        // A question of blanks is not sent and stays in the box.
        ask("   ");
        idle(500);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("   ", ((EditText) page.findViewById(R.id.edit_message_info)).getText().toString());
    }
}
