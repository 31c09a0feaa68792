/*
 * Tests the message centre's alarm lists and the yesterday-summary list, using push messages
 * written straight into the stub server's store. The message helper inserts each row, and laidOut
 * forces a layout so list rows can be read. The fan test checks filtering by farm and type,
 * newest-first order, and that a deleted alarm stays gone. The gas test checks the row tap and the
 * call button's staff list. The summary test finds the day's summary by its creation time and
 * follows it to the daily report.
 */
package com.garbedor.zzhopen.smartnews;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.report.ReportTestSupport;
import com.garbedor.zzhopen.report.activity.ReportActivity;
import com.garbedor.zzhopen.smartnews.activity.FanErrorNewsActivity;
import com.garbedor.zzhopen.smartnews.activity.GasActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineCallActivity;
import com.garbedor.zzhopen.smartnews.activity.ReportYesNewsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import stubserver.CloudManageEndpoints;
import stubserver.MainEndpoints;
import stubserver.Store;

/** The message centre's alarm list and the yesterday-summary list, from the farm's stored push messages. */
@RunWith(RobolectricTestRunner.class)
public class AlarmNewsTest {

    /**
     * Inserts one unread push message (isRead 0) for a farm, with the given messageType, pen name,
     * text and creation time, and returns the id the store assigns. The pigpenId is 7 for every
     * message.
     */
    private static long message(String farm, int type, String pen, String info, long time) {
        JsonObject m = new JsonObject();
        m.addProperty(Store.PIGFARM_ID, farm);
        m.addProperty("messageType", type);
        m.addProperty("pigpenId", 7);
        m.addProperty("pigpenName", pen);
        m.addProperty("messageInfo", info);
        m.addProperty("createTime", time);
        m.addProperty("isRead", 0);
        return Store.num(TestServer.server().store().table(MainEndpoints.PUSH_MESSAGE, "messagePushId").insert(m), "messagePushId");
    }

    /**
     * Measures and lays out the list at 1080x1920 so its view holders exist, then returns the same
     * list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void fanAlarmsListThePensAndADeletedOneStaysGone() {
        User user = login("13800001401");
        long now = System.currentTimeMillis();
        // Two fan alarms (type 1) for this farm, one minute apart; the one made at now is kept for
        // the delete check.
        message(user.getPigframId(), 1, "一栋", "风机1停转", now - 60_000);
        long newest = message(user.getPigframId(), 1, "二栋", "风机2停转", now);
        // A fan alarm for a different farm and a type 2 alarm for this farm: neither may appear,
        // so the list expects exactly 2 rows.
        message("999999", 1, "别场", "别场风机", now);
        message(user.getPigframId(), 2, "一栋", "断电", now);

        FanErrorNewsActivity a = Robolectric.buildActivity(FanErrorNewsActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.rvfanerror_List);
        waitFor("the fan alarms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        // The newer alarm, 二栋, comes first, so the list is ordered newest first.
        assertEquals("二栋", ((TextView) first.findViewById(R.id.tv_item_house)).getText().toString());
        assertEquals("风机2停转", ((TextView) first.findViewById(R.id.tv_item_news)).getText().toString());
        // the call control says what it does, and the next alarm stands apart from this one
        assertEquals("拨打电话", ((TextView) StartTestSupport.seen(first.findViewById(R.id.ivCallSmartNews))).getText().toString());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The second row's top must lie below the first row's bottom, which proves there is a gap
        // between cards.
        assertTrue("no gap between two alarms", second.getTop() > first.getBottom());

        // long press -> 删除 -> confirm
        first.performLongClick();
        // The long press opens a confirm dialog, and it is taken as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 1);
        JsonObject stored = TestServer.server().store().table(MainEndpoints.PUSH_MESSAGE, "messagePushId").get(newest);
        // Deleting does not remove the stored message; it sets isRead to 2.
        assertEquals(2, Store.num(stored, "isRead"));

        // opened again: only the other alarm, the read mark did not bring the deleted one back
        FanErrorNewsActivity again = Robolectric.buildActivity(FanErrorNewsActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView list2 = again.findViewById(R.id.rvfanerror_List);
        waitFor("the remaining alarm", () -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 1);
        // The reopened list reloads from the server and holds only 一栋, so the isRead value of 2
        // keeps the deleted alarm out.
        assertEquals("一栋", ((TextView) laidOut(list2).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_house)).getText().toString());
    }

    @Test
    public void gasAlarmRowOpensTheDrugWarnings() {
        User user = login("13800001402");
        // Type 12 is the gas alarm that GasActivity lists.
        message(user.getPigframId(), 12, "一栋", "氨气超标", System.currentTimeMillis());
        GasActivity a = Robolectric.buildActivity(GasActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.rvdrugless_List);
        waitFor("the gas alarm", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        // a tap on the row's left part, in screen coordinates for the row's child views and in the list's own for the list
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the two events come at t and t + 50 ms. The
            // raw coordinates are 10 px into the list on screen at the row's mid-height, as the
            // row's child views read them.
            MotionEvent e = MotionEvent.obtain(t, t + action * 50, action, at[0] + 10, at[1] + row.getHeight() / 2f, 0);
            // The event location is reset to the list's own coordinates, 10 px from its left at
            // the row's mid-height, because dispatchTouchEvent on the list reads these.
            e.setLocation(10, row.getHeight() / 2f);
            list.dispatchTouchEvent(e);
        }
        // The tap on the row's left part must start VaccineCallActivity.
        assertEquals(VaccineCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the call button offers every staff member of the farm: the owner and one bound to the farm
        String staff = "13800001412";
        UserService users = NetWorkApi.getUserService();
        // The staff member registers through the real user service calls, using the SMS code that
        // the stub store recorded for that phone.
        VerificationCode sent = users.sendVerificationcode(staff, 0).blockingFirst();
        assertEquals("0", users.registerUser(sent.getSmsToken(), staff, "pw" + staff,
                TestServer.server().store().lastSmsCode(staff), "").blockingFirst().getCode());
        JsonObject bound = new JsonObject();
        // The staff member's userId is looked up in the store by account, so the binding row
        // points at the account just registered.
        bound.addProperty("userId", Store.num(TestServer.server().store().users().findOne(u -> staff.equals(Store.str(u, "userAccount"))), "userId"));
        bound.addProperty("scope", "farm");
        bound.addProperty("pigfarmId", Long.parseLong(user.getPigframId()));
        // Binding with scope farm to this farm's id makes the new user part of the farm's staff.
        TestServer.server().store().table(CloudManageEndpoints.STAFF, "staffId").insert(bound);
        click(row.findViewById(R.id.ivCallSmartNews));
        // The call button loads the staff asynchronously, so the test waits until a dialog is
        // showing with its list view.
        waitFor("the staff to call", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog) != null);
        ListView staffList = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog);
        // The list has two entries: the owner's account first, then the bound staff member's
        // phone.
        assertEquals(2, staffList.getAdapter().getCount());
        assertEquals(user.getUserAccount(), staffList.getAdapter().getItem(0));
        assertEquals(staff, staffList.getAdapter().getItem(1));
    }

    @Test
    public void yesterdaySummaryCountsTheDaysEventsAndOpensItsDailyReport() {
        User user = login("13800001402");
        String pen = StartTestSupport.addPen(user, "产房一", 2);
        PigProductionTestSupport.addPig(user, "S1", pen, 0);
        PigProductionTestSupport.addPig(user, "S2", pen, 0);
        // two days back (the summaries go out each day at 08:00, GMT+8, for the day before)
        String day = LocalDate.now(ZoneId.of("GMT+08:00")).minusDays(2).toString();
        // Ten healthy, one weak and one stillborn piglet give 12 born in all and 11 alive; mating
        // S2 adds one mating on the same day.
        ReportTestSupport.farrow(user, "S1", day, 10, 1, 1);
        ReportTestSupport.mate(user, "S2", pen, day);

        ReportYesNewsActivity a = Robolectric.buildActivity(ReportYesNewsActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.rvReportYes);
        waitFor("the summaries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // This is the summary's expected createTime in epoch milliseconds, D+1 at 08:00 GMT+8.
        long time = LocalDate.parse(day).plusDays(1).atTime(8, 0).atZone(ZoneId.of("GMT+08:00")).toInstant().toEpochMilli();
        int i = 0;
        // Walks the list until it reaches the row whose createTime equals that stamp, since the
        // list may hold summaries for other days.
        while (((ReportYesNewsBean.ResourceBean) rows.get(i)).getCreateTime() != time) {
            i++;
        }
        list.scrollToPosition(i);
        View row = laidOut(list).findViewHolderForAdapterPosition(i).itemView;
        assertEquals("1窝", ((TextView) row.findViewById(R.id.tvDeliveryNestNum)).getText().toString());
        // 12头 is 10 + 1 + 1, counting stillbirths, while 11头 below leaves the stillborn piglet
        // out.
        assertEquals("12头", ((TextView) row.findViewById(R.id.tvAllPigletNum)).getText().toString());
        assertEquals("11头", ((TextView) row.findViewById(R.id.tvLiveNum)).getText().toString());
        assertEquals("1头", ((TextView) row.findViewById(R.id.tvMatingNum)).getText().toString());
        assertEquals("分享", ((TextView) StartTestSupport.seen(row.findViewById(R.id.ivShare))).getText().toString());
        // Tapping the summary opens ReportActivity.
        row.performClick();

        waitFor("the report screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // The daily report receives the summary's own createTime as reportTime, along with the
        // farm id.
        assertEquals(time, next.getLongExtra("reportTime", 0));
        assertEquals(user.getPigframId(), next.getStringExtra("pigfarmId"));
    }
}
