/*
 * Exercises the reminder rules directly against the remind services. Each test logs in its own
 * owner, builds pens, sows and threshold configs, then asserts which ear numbers each list
 * returns. Where a row's meaning matters on screen, firstRowField opens the list activity and
 * labelBeside checks the label next to the figure. Two tests drive the list screens themselves
 * with pull, which fakes a finger drag on the SmartRefreshLayout to trigger load-more or refresh.
 * The ears helper asserts that a response succeeded before flattening it to ear numbers in server
 * order.
 */
package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.EmptyReturnBean;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.remind.activity.FeedNewsActivity;
import com.garbedor.zzhopen.remind.activity.ImmunityRemindActivity;
import com.garbedor.zzhopen.remind.activity.ReturnsTestActivity;
import com.garbedor.zzhopen.remind.activity.SowEliminateActivity;
import com.garbedor.zzhopen.remind.activity.WaitBreedActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** The rules the reminder lists rest on, through the services the remind screens call. */
@RunWith(RobolectricTestRunner.class)
public class RemindRulesTest {

    @Test
    public void weanedSowIsDueForMatingAfterTheSetDaysAndWarnedAfterTheEmptyLimit() {
        User user = PigProductionTestSupport.loginOwner("13800000531");
        String farrowing = PigProductionTestSupport.addPen(user, "产房一", 2);
        String empty = PigProductionTestSupport.addPen(user, "空怀舍一", 0);
        RemindTestSupport.config(user, 29, "0", "0", "5");  // weaned: mate after 5 days
        RemindTestSupport.config(user, 32, "0", "0", "20"); // empty over 20 days: warning
        // Index 25's setValue of 35 is the weaning warning limit that the 40 nursing days below
        // exceed.
        RemindTestSupport.config(user, 25, "18", "30", "35");
        PigProductionService service = RemindTestSupport.service();
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        // Weaning days per sow, traced against the 5 and 20 day limits: S530 at 7 is due to mate,
        // S531 at 25 is past the empty warning, and S532 at 2 is in neither list.
        int[] weanedDaysAgo = {7, 25, 2};
        for (int i = 0; i < 3; i++) {
            String ear = "S53" + i;
            RemindTestSupport.addSow(user, ear, farrowing);
            // Mated 150 days back, so the farrowing recorded 40 days ago comes after the mating.
            RemindTestSupport.mate(user, ear, farrowing, 150);
            assertEquals("0", service.getInputLiveDeliverResult(token, farm, ear, "P" + i, "1.2", 0, 10, 0, 0, 0,
                    RemindTestSupport.daysAgo(40), 1, "", "顺产", "5", "5").blockingFirst().getCode());
            // nursing for 40 days: over the 35 of the weaning warning
            assertTrue(ears(service.getWarnFeed(token, farm, "1", "50").blockingFirst()).contains(ear));
            if (i == 0) { // the 断奶警告 row says what its figure is
                StartTestSupport.labelBeside(firstRowField(FeedNewsActivity.class, user, "1", R.id.tv_feeddays), "哺乳天数");
            }
            // Moving the nursing sow from the farrowing pen to the empty pen on this date is her
            // weaning; the date sets her days since weaning.
            assertEquals("0", service.transferOperation(token, farm, ear, "0", "1", empty,
                    RemindTestSupport.daysAgo(weanedDaysAgo[i]), "").blockingFirst().getCode());
        }
        // Both lists are read after all three sows are weaned, so each reflects the final days
        // since weaning.
        List<String> due = ears(service.getRemindWaitBreed(token, farm, "1", "50").blockingFirst());
        List<String> late = ears(service.getWarnWaitBreed(token, farm, "1", "50").blockingFirst());
        assertEquals(java.util.Collections.singletonList("S530"), due);
        assertEquals(java.util.Collections.singletonList("S531"), late);
        assertEquals(1, service.getRemindWaitBreed(token, farm, "1", "50").blockingFirst().getResource().get(0).getState());
        // weaned sows no longer nurse
        assertTrue(service.getRemindFeed(token, farm, "1", "50").blockingFirst().getResource().isEmpty());
        // The cloud warning count agrees with the list: breedW is 1, for S531 alone.
        assertEquals(1, NetWorkApi.getCloudManageService().getWarnCount(token, farm).blockingFirst().getResource().getBreedW());
    }

    @Test
    public void failedPregnancyCheckLeavesTheFarrowingListAndCountsTowardsCulling() {
        User user = PigProductionTestSupport.loginOwner("13800000532");
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        RemindTestSupport.config(user, 24, "110", "116", "118");
        RemindTestSupport.config(user, 43, "0", "0", "1");
        RemindTestSupport.addSow(user, "S541", pen);
        PigProductionService service = RemindTestSupport.service();
        // mated on the several-sow form, which sends the day alone
        String mated = LocalDate.now().minusDays(112).toString();
        assertEquals("0", service.inputMatingByStr(user.getLoginToken(), user.getPigframId(), "[{\"earNum\":\"S541\","
                + "\"boarNum\":\"B1\",\"pigpenId\":\"" + pen + "\",\"nowDate\":\"" + mated + "\"}]").blockingFirst().getCode());
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        // At 112 days since mating she falls inside the 110–116 farrowing window. Before any check
        // she is not on the culling list.
        assertEquals(java.util.Collections.singletonList("S541"), ears(service.getRemindDeliver(token, farm, "1", "50").blockingFirst()));
        assertTrue(ears(service.getSowOutRemind(token, farm, "1", "50").blockingFirst()).isEmpty());
        // not yet checked: she is on the 孕检提醒 list, her days since mating labelled
        RemindTestSupport.config(user, 27, "100", "120", "");
        StartTestSupport.labelBeside(firstRowField(ReturnsTestActivity.class, user, "1", R.id.tv_breeddays), "配种天数");

        // With every filter blank and one mated sow, the first row is S541's check record.
        String cspId = service.getPregnantList(token, "", farm, "", "", "", "", "1", "50").blockingFirst()
                .getResource().get(0).getCspId();
        // Result 2 records the failed check; the same 2 comes back below as the miss record's
        // breedResult.
        assertEquals("0", service.getModifyPregnant(token, LocalDate.now().toString(), cspId, 2).blockingFirst().getCode());

        assertTrue(ears(service.getRemindDeliver(token, farm, "1", "50").blockingFirst()).isEmpty());
        assertEquals(java.util.Collections.singletonList("S541"), ears(service.getSowOutRemind(token, farm, "1", "50").blockingFirst()));
        StartTestSupport.labelBeside(firstRowField(SowEliminateActivity.class, user, null, R.id.tv_pigstatus), "状态");
        // With all filters blank, the record list holds exactly this one miss, dated today and
        // carrying the mating date it failed on.
        EmptyReturnBean misses = NetWorkApi.getRecordService().getEaRecordList(token, farm, "", "", "1", "50", "", "", "")
                .blockingFirst();
        assertEquals(1, misses.getResource().size());
        assertEquals(Integer.valueOf(2), misses.getResource().get(0).getBreedResult());
        assertEquals(LocalDate.now().toString(), misses.getResource().get(0).getDate());
        assertEquals(mated + " 00:00:00", misses.getResource().get(0).getBreedTime()); // the 流空返 list parses a time

        // a sow checked pregnant is not nursing: no weaning warning
        RemindTestSupport.config(user, 25, "18", "30", "35");
        RemindTestSupport.addSow(user, "S542", pen);
        RemindTestSupport.mate(user, "S542", pen, 112);
        // The S542 filter narrows the query to her row, instead of taking the first row as for
        // S541.
        String pregnant = service.getPregnantList(token, "", farm, "", "", "", "S542", "1", "50").blockingFirst()
                .getResource().get(0).getCspId();
        // Result 1, unlike the 2 above, keeps her on the farrowing list.
        assertEquals("0", service.getModifyPregnant(token, LocalDate.now().toString(), pregnant, 1).blockingFirst().getCode());
        // Index 25 was set just above, so an empty weaning warning shows that the checked-pregnant
        // sow is not counted as nursing.
        assertTrue(service.getWarnFeed(token, farm, "1", "50").blockingFirst().getResource().isEmpty());
        assertEquals(java.util.Collections.singletonList("S542"), ears(service.getRemindDeliver(token, farm, "1", "50").blockingFirst()));
    }

    @Test
    public void immunisationIsRemindedBeforeWarnedAfterAndDoneOnceGiven() {
        User user = PigProductionTestSupport.loginOwner("13800000533");
        String penA = PigProductionTestSupport.addPen(user, "空怀舍A", 0);
        String penB = PigProductionTestSupport.addPen(user, "空怀舍B", 0);
        // Index 35 gets low 3 and set 2. These are the same fields the settings screen fills from
        // its days-before and days-after immunisation boxes.
        RemindTestSupport.config(user, 35, "3", "0", "2");
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        addSowBorn(user, "S551", penA, 98);  // 100 days old in 2 days: remind
        addSowBorn(user, "S552", penB, 101); // was 100 days old yesterday: warning
        ImmunityService immunity = NetWorkApi.getImmunityService();
        assertEquals("0", immunity.addVaccine(token, farm, "猪瘟", "猪瘟疫苗", "0", "", "", "", "", "", "")
                .blockingFirst().getCode());
        // The drug id is taken from the stub server's drug table, matched on this farm, which
        // holds the one vaccine just added.
        JsonObject drug = TestServer.server().store().table("drug", "drugId")
                .findOne(d -> Store.str(d, Store.PIGFARM_ID).equals(farm));
        String drugId = Store.str(drug, "drugId");
        // The programme's "100" lines up with the sows' 100-day age in the comments above: S551
        // reaches it in 2 days, and S552 passed it 1 day ago.
        assertEquals("0", immunity.addDrugVacPro(token, farm, drugId, "0", "0", "100", "0", "", "", "2ml")
                .blockingFirst().getCode());

        List<ImmunityRemindBean.ResourceBean> rows = RemindTestSupport.service().getImmunityRemind(token, farm)
                .blockingFirst().getResource();
        // There is one row per pen: S551's pen A has rtype 1 and S552's pen B rtype 0, each
        // counting its single sow.
        assertEquals(2, rows.size());
        for (ImmunityRemindBean.ResourceBean row : rows) {
            assertEquals("空怀舍A".equals(row.getPigpenName()) ? 1 : 0, row.getRtype());
            assertEquals("猪瘟疫苗", row.getDrugName());
            assertEquals(1, row.getCount());
        }
        // Giving the vaccine to pen B today removes its warning, leaving only pen A's reminder.
        assertEquals("0", immunity.inputUseImmunity(token, farm, penB, "", drugId, "2", LocalDate.now().toString(),
                "1", "0", "1", "").blockingFirst().getCode());
        rows = RemindTestSupport.service().getImmunityRemind(token, farm).blockingFirst().getResource();
        assertEquals(1, rows.size());
        assertEquals("空怀舍A", rows.get(0).getPigpenName());
    }

    @Test
    public void waitBreedListKeepsItsRowsWhenLoadMoreFindsNoFurtherPage() {
        User user = PigProductionTestSupport.loginOwner("13800000534");
        String empty = PigProductionTestSupport.addPen(user, "空怀舍一", 0);
        RemindTestSupport.config(user, 31, "0", "0", "5"); // empty: mate after 5 days
        // Exactly 50 sows fill the first page, so the load-more that follows finds nothing
        // further.
        for (int i = 0; i < 50; i++) { // one full page of the list
            RemindTestSupport.addSow(user, "S6" + (10 + i), empty);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitBreedActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("flag", "0");
        Activity activity = Robolectric.buildActivity(WaitBreedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_returnstest);
        PigProductionTestSupport.waitFor("the first page", () -> list.getAdapter().getItemCount() == 50);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_returnstest);
        // Dragging up at the list's end triggers load-more. The check that loading started shows
        // the drag registered, and the row count must still be 50 once the empty page arrives.
        pull(refresh, list, -1);
        assertTrue(refresh.isLoading());
        PigProductionTestSupport.waitFor("the empty second page", () -> !refresh.isLoading());
        assertEquals(50, list.getAdapter().getItemCount());
    }

    @Test
    public void immunityListShowsAWholeNumberDoseAsEnteredAndReloadsOnPullDown() {
        User user = PigProductionTestSupport.loginOwner("13800000535");
        String penA = PigProductionTestSupport.addPen(user, "空怀舍A", 0);
        String penB = PigProductionTestSupport.addPen(user, "空怀舍B", 0);
        RemindTestSupport.config(user, 35, "3", "0", "2");
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        // At 101 days old against the 100-day programme, pen A is past due, which is what the
        // screen titled 免疫警告 lists.
        addSowBorn(user, "S561", penA, 101);
        ImmunityService immunity = NetWorkApi.getImmunityService();
        assertEquals("0", immunity.addVaccine(token, farm, "猪瘟", "猪瘟疫苗", "0", "", "", "", "", "", "")
                .blockingFirst().getCode());
        String drugId = Store.str(TestServer.server().store().table("drug", "drugId")
                .findOne(d -> Store.str(d, Store.PIGFARM_ID).equals(farm)), "drugId");
        // the dose field of the programme form takes a number alone
        assertEquals("0", immunity.addDrugVacPro(token, farm, drugId, "0", "0", "100", "0", "", "", "2")
                .blockingFirst().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImmunityRemindActivity.class)
                .putExtra("loginToken", token)
                .putExtra("pigfarmId", farm)
                .putExtra("title", "免疫警告");
        Activity activity = Robolectric.buildActivity(ImmunityRemindActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_immunity);
        PigProductionTestSupport.waitFor("the warned pen", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list by hand at 1000 by 2000 pixels makes it create child
        // views, so getChildAt(0) can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The dose entered as "2" must display exactly as "2".
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tvDose)).getText().toString());

        // The second pen is added after the screen has loaded, so it can appear only through the
        // pull-down refresh.
        addSowBorn(user, "S562", penB, 101);
        pull(activity.findViewById(R.id.srl_immunity), list, 1);
        PigProductionTestSupport.waitFor("the second pen after the pull", () -> list.getAdapter().getItemCount() == 2);
    }

    /** A drag on a list's refresh layout as the user makes it: up at the list's end (-1) or down at its top (1), let go. */
    private static void pull(SmartRefreshLayout refresh, RecyclerView list, int direction) {
        // Scrolling to the last row for an upward drag, or the first for a downward one, puts the
        // list at the edge the refresh layout acts on; idling lets the scroll settle.
        list.scrollToPosition(direction < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The touch starts one pixel inside the edge being pulled from, centred horizontally.
        float x = list.getWidth() / 2f, y = direction < 0 ? list.getHeight() - 1 : 1;
        // Each move is 20 dp in the drag direction. With density 1 and direction -1, step is -20
        // px, and 20 moves carry the finger 400 px up.
        float step = direction * 20 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        // Lifting at the last move's position releases the drag. The up event is stamped 300 ms
        // after down, later than the last move at 200 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
    }

    /**
     * Like RemindTestSupport.addSow, but records a birth date daysOld before today as pigAge and
     * sends no pigSex or getTime, so the immunity programme's age can be matched against the sow.
     */
    private static void addSowBorn(User user, String ear, String pen, int daysOld) {
        JsonObject sow = new JsonObject();
        sow.addProperty("earNum", ear);
        sow.addProperty("pigfarmId", user.getPigframId());
        sow.addProperty("pigpenId", pen);
        sow.addProperty("pigType", "0");
        sow.addProperty("state", "0");
        sow.addProperty("pigAge", LocalDate.now().minusDays(daysOld).toString());
        assertEquals("0", RemindTestSupport.service().addSowInfo(user.getLoginToken(), sow.toString(), "", "")
                .blockingFirst().getCode());
    }

    /** The given field of the first row of a reminder list screen, opened as the overview opens it. */
    private static View firstRowField(Class<? extends Activity> screen, User user, String flag, int field) {
        // The flag may be null, as for the culling screen, and is put as an extra either way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("flag", flag);
        RecyclerView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.rv_returnstest);
        PigProductionTestSupport.waitFor("the listed sow", () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0).findViewById(field);
    }

    private static List<String> ears(BrithBean bean) {
        // The response's desc becomes the failure message if the code is not "0".
        assertEquals(bean.getDesc(), "0", bean.getCode());
        List<String> out = new ArrayList<>();
        for (BrithBean.ResourceBean r : bean.getResource()) {
            out.add(r.getEarNum());
        }
        return out;
    }
}
