/*
 * Seeds push messages on the stub server and checks the 消息 tab as the user sees it. The first test
 * counts unread alarms per category and opens 风机异常. It confirms that only that category's rows
 * become read on the server, then switches to 消息流模式 and checks that the newest category leads. The
 * second test gives two categories the same moment and checks that flow mode keeps both. rowView
 * and row read a category's row from the laid-out list, and message adds one unread alarm and
 * returns its id.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.widget.adhesionView.RoundNumber;
import com.garbedor.zzhopen.smartnews.activity.FanErrorNewsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageListBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.MainEndpoints;
import stubserver.Store;

/** The 消息 tab lists the farm's message categories with their unread counts; opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @After
    public void homeTab() {
        // The tests here move the static tab position to 消息, so it is put back to the home tab for
        // later tests.
        Constants.showFragmentPosition = 0;
    }

    private static long message(String farm, int type, long time) {
        JsonObject m = new JsonObject();
        m.addProperty(Store.PIGFARM_ID, farm);
        m.addProperty("messageType", type);
        m.addProperty("pigpenId", 7);
        m.addProperty("pigpenName", "一栋");
        m.addProperty("messageInfo", "报警");
        m.addProperty("createTime", time);
        m.addProperty("isRead", 0);
        // Returns the id the store assigned, read back from the inserted row under messagePushId,
        // so a test can look the message up later.
        return Store.num(TestServer.server().store().table(MainEndpoints.PUSH_MESSAGE, "messagePushId").insert(m), "messagePushId");
    }

    /** The row of a category, scrolled into view on a 1080x1920 list. */
    private static View rowView(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out again because RecyclerView only binds
            // holders for rows on screen; a row out of view gives a null holder and is skipped.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView t = holder == null ? null : holder.itemView.findViewById(R.id.title_news_item);
            if (t != null && title.equals(t.getText().toString())) {
                return holder.itemView;
            }
        }
        // Null when no bound row carries the title, and row passes that on as null.
        return null;
    }

    /** A category as the user sees it: "content|badge", "|" when nothing is unread (both hidden). */
    private static String row(RecyclerView list, String title) {
        View item = rowView(list, title);
        if (item == null) {
            return null;
        }
        TextView content = item.findViewById(R.id.content_news_item);
        RoundNumber badge = item.findViewById(R.id.number);
        // A hidden part counts as empty, so a row with nothing unread reads "|", while two unread
        // fan alarms read "2个风机异常,请检修...|2".
        return (content.getVisibility() == View.VISIBLE ? content.getText() : "") + "|"
                + (badge.getVisibility() == View.VISIBLE ? badge.getMessage() : "");
    }

    @Test
    public void categoriesShowUnreadCountsAndOpeningOneMarksItRead() {
        User user = login("13800002501");
        String farm = user.getPigframId();
        long now = System.currentTimeMillis();
        long fan1 = message(farm, 1, now - 60_000);
        long fan2 = message(farm, 1, now - 30_000);
        long heat = message(farm, 10, now);
        // This message has the same type but belongs to another farm; the 风机异常 count of 2 checked
        // below holds only if it is left out.
        message("999999", 1, now);

        Constants.showFragmentPosition = 2;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.rvPushMessage_chat);
        waitFor("the categories", () -> "2个风机异常,请检修...|2".equals(row(list, "风机异常")));
        assertEquals("场区1处高温,请检修...|1", row(list, "高温报警"));
        // More than three children means several rows are laid out in the 1920-pixel list at once.
        assertTrue("the categories show together, not one to a screen", list.getChildCount() > 3);
        assertEquals("|", row(list, "断电报警"));
        assertEquals("|", row(list, "有害气体"));

        // tap 风机异常: its alarm list opens and marks the farm's fan alarms read on the server
        click(rowView(list, "风机异常").findViewById(R.id.lin_item_main));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FanErrorNewsActivity.class.getName(), open.getComponent().getClassName());
        // Building the activity from the captured intent runs it, and with it the request that
        // marks the farm's fan alarms read.
        Robolectric.buildActivity(FanErrorNewsActivity.class, open).setup().visible();
        Store.Table table = TestServer.server().store().table(MainEndpoints.PUSH_MESSAGE, "messagePushId");
        waitFor("the fan alarms read", () -> Store.num(table.get(fan1), "isRead") == 1
                && Store.num(table.get(fan2), "isRead") == 1);
        // The heat alarm belongs to another category and stays unread at 0.
        assertEquals(0, Store.num(table.get(heat), "isRead"));

        // back on 消息: the fan category has nothing unread, the heat alarm still has one
        controller.pause().resume();
        waitFor("the fan category read", () -> "|".equals(row(list, "风机异常")));
        assertEquals("场区1处高温,请检修...|1", row(list, "高温报警"));

        // 排序 (the settings icon) turns to 消息流模式: the newest category (高温报警) comes before 风机异常, the empty ones too
        click(main.findViewById(R.id.ivMineSetting));
        waitFor("the flow order", () -> {
            List<String> titles = new ArrayList<>();
            ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().forEach(b -> titles.add(((PushMessageListBean) b).getTitle()));
            // The order is accepted once the empty 断电报警 category is present and 高温报警, whose alarm
            // is newest, comes before 风机异常.
            return titles.contains("断电报警") && titles.indexOf("高温报警") < titles.indexOf("风机异常");
        });
        assertEquals("消息流模式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flowModeKeepsCategoriesWhoseLatestAlarmsShareATime() {
        User user = login("13800002502");
        long now = System.currentTimeMillis();
        // These two categories have latest alarms with exactly the same createTime.
        message(user.getPigframId(), 1, now);
        message(user.getPigframId(), 10, now);

        Constants.showFragmentPosition = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        RecyclerView list = main.findViewById(R.id.rvPushMessage_chat);
        waitFor("the categories", () -> "1个风机异常,请检修...|1".equals(row(list, "风机异常")));

        // 消息流模式: both alarms of the same moment come first, neither is dropped
        click(main.findViewById(R.id.ivMineSetting));
        List<String> titles = new ArrayList<>();
        waitFor("the flow order", () -> {
            titles.clear();
            ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().forEach(b -> titles.add(((PushMessageListBean) b).getTitle()));
            // The wait ends once the list is filled and its first title is no longer 昨日概况, which
            // is taken as the sign that the flow order is in place.
            return !titles.isEmpty() && !"昨日概况".equals(titles.get(0));
        });
        // The titles go into the failure message so a failure shows the whole order; both
        // equal-time categories must be present.
        assertTrue(titles.toString(), titles.contains("风机异常") && titles.contains("高温报警"));
    }
}
