/*
 * Covers the 分娩 form, the farrowing-room list's paging and the sow file's parity tab. The first
 * test seeds a litter of S405 so the room already has batch P0404. It then enters a litter for
 * S404, picking that batch in the room's dialog, and checks that a blank 产程 is refused before the
 * real submit. The second test fills 51 rooms with a litter each, then pulls up at the list's end
 * to load the next page. The third test seeds a mating, a pregnancy check and a farrowing through
 * the service, then opens the sow's file on its parity tab.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPig;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.click;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.listRows;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pigs;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.rows;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.screen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.settle;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.add.activity.FarrowActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.LiveInputDeliverMsgFragment;
import com.garbedor.zzhopen.pigproduction.statistics.activity.DeliveryRoomActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentFemalePartyMsg;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 分娩: a litter entered for a sow in the farrowing room, its batch picked among the room's; she is nursing, one parity more; her file shows the litter under 更多. */
@RunWith(RobolectricTestRunner.class)
public class FarrowTest {

    @Test
    public void litterMakesTheSowNursing() {
        User user = loginOwner("13800000404");
        String room = addPen(user, "产房一", 2);
        addPig(user, "S404", room, 0);
        // a litter of the room already makes the batch P0404
        addPig(user, "S405", room, 0);
        // This litter for S405 makes P0404 the room's only batch, so the dialog below must list
        // exactly one.
        assertEquals("0", NetWorkApi.getPigProductionService().getInputLiveDeliverResult(user.getLoginToken(),
                user.getPigframId(), "S405", "P0404", "1.2", 0, 8, 0, 0, 0, "2024-05-01 08:00:00", 1, "", "顺产", "5", "5")
                .blockingFirst().getCode());
        FarrowActivity activity = screen(FarrowActivity.class, user);
        View root = findFragment(activity, LiveInputDeliverMsgFragment.class).requireView();
        ((EditText) root.findViewById(R.id.edtPigEarIdInputDeliever)).setText("S404");
        // the batch is picked in the dialog that lists the batches of the sow's room
        click(root.findViewById(R.id.tv_pigbatch_inputdeliever));
        // Polls until the batch dialog is showing and its list adapter holds one entry. A dialog
        // still loading would have none to click.
        waitFor("the batch dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_batch)).getAdapter().getCount() == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView batches = dialog.findViewById(R.id.lv_batch);
        // performItemClick with a null view selects position 0 the same way a tap would, then
        // confirm writes the batch into the form.
        batches.performItemClick(null, 0, 0);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("P0404", ((TextView) root.findViewById(R.id.tv_pigbatch_inputdeliever)).getText().toString());
        ((TextView) root.findViewById(R.id.tv_num_health)).setText("10");
        ((EditText) root.findViewById(R.id.edt_num_weak)).setText("1");
        ((EditText) root.findViewById(R.id.edt_num_death)).setText("2");
        labelBeside(root.findViewById(R.id.edt_num_death), "死胎数");
        ((EditText) root.findViewById(R.id.edt_allweight_deliever)).setText("15");
        // a blank 产程 is refused with its message, nothing is sent
        click(root.findViewById(R.id.tv_sub_inputdeliever));
        // settle lets any pending work run, so that the row count still being 1 (only the seeded
        // litter) shows nothing was sent.
        assertEquals("请输入产程", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, rows(user, "birth", "ldrId").size());
        ((EditText) root.findViewById(R.id.edt_deliverDate_deliever)).setText("3");
        click(root.findViewById(R.id.tv_sub_inputdeliever));

        waitFor("the farrowing", () -> rows(user, "birth", "ldrId").size() == 2);
        // Row 1 is the new litter, row 0 the seeded one. aliveTotal 11 = 10 healthy + 1 weak, and
        // pigletTotal 13 = 10 + 1 weak + 2 dead.
        JsonObject birth = rows(user, "birth", "ldrId").get(1);
        assertEquals("S404", birth.get("earNum").getAsString());
        assertEquals(11, birth.get("aliveTotal").getAsInt());
        assertEquals(13, birth.get("pigletTotal").getAsInt());
        assertEquals("P0404", birth.get("pigletBatch").getAsString());
        // The first pig is S404, added first. Her state and parity must read 2 and 1 after the
        // litter.
        JsonObject sow = pigs(user).get(0);
        assertEquals(2, sow.get("state").getAsInt());
        assertEquals(1, sow.get("parity").getAsInt());
    }

    @Test
    public void farrowingRoomsPageOnPullUp() {
        User user = loginOwner("13800003711");
        // Each room needs a sow with a litter to appear in the list. The 51 rooms fill the first
        // page of 50 with one room left for the second.
        for (int i = 0; i < 51; i++) { // a full page of rooms with a litter, and one room more
            String room = addPen(user, "产房" + i, 2);
            addPig(user, "S37" + i, room, 0);
            assertEquals("0", NetWorkApi.getPigProductionService().getInputLiveDeliverResult(user.getLoginToken(),
                    user.getPigframId(), "S37" + i, "P37" + i, "1.2", 0, 8, 0, 0, 0, "2024-05-01 08:00:00", 1, "", "顺产", "4", "4")
                    .blockingFirst().getCode());
        }
        DeliveryRoomActivity activity = screen(DeliveryRoomActivity.class, user);
        RecyclerView list = activity.findViewById(R.id.rvpDeliveryRoomList_deliveryRoom);
        listRows(list, 50);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_deliveryRoomList);
        // the user drags the list up at its end and lets go: the next page adds the last room
        list.scrollToPosition(49);
        shadowOf(Looper.getMainLooper()).idle();
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        // Each move goes 20 dp upward, so the 20 moves drag 400 dp before the release. The touch
        // sequence runs on the refresh layout, which decides on load-more itself.
        float step = -20 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
        // Loading runs asynchronously. The list is counted once the layout reports it has
        // finished, and it must hold 51 rows.
        waitFor("the second page", () -> !refresh.isLoading());
        assertEquals(51, listRows(list, 51).size());
    }

    @Test
    public void sowFileShowsTheLitterUnderMore() {
        User user = loginOwner("13800003932");
        String room = addPen(user, "产房一", 2);
        addPig(user, "S3932", room, 0);
        // mated, checked pregnant, farrowed: her file's 胎次信息 lists one 分娩
        PigProductionService service = NetWorkApi.getPigProductionService();
        // The sow is mated, checked pregnant and farrowed through the service. The pregnancy check
        // needs the breedId of the mating row created just before it.
        assertEquals("0", service.inputMating(user.getLoginToken(), user.getPigframId(), room, "", "", "", "S3932", "B1",
                "2024-01-10 08:00:00").blockingFirst().getCode());
        String breedId = rows(user, "breed", "breedId").get(0).get("breedId").getAsString();
        assertEquals("0", service.getModifyPregnant(user.getLoginToken(), "2024-02-10", breedId, 1).blockingFirst().getCode());
        assertEquals("0", service.getInputLiveDeliverResult(user.getLoginToken(), user.getPigframId(), "S3932", "P3932",
                "1.2", 0, 8, 0, 0, 0, "2024-05-03 08:00:00", 1, "", "顺产", "4", "4").blockingFirst().getCode());
        // The file activity is built directly with loginToken, pigfarmId and earId extras, without
        // going through a list screen.
        FemaleMsgActivity activity = Robolectric.buildActivity(FemaleMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FemaleMsgActivity.class).putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId())
                .putExtra("earId", "S3932")).setup().get();
        ((ViewPager) activity.findViewById(R.id.vpFemaleMsg)).setCurrentItem(1);
        RecyclerView parities = findFragment(activity, FragmentFemalePartyMsg.class).requireView().findViewById(R.id.rv_party);
        listRows(parities, 1);
        // Draining the main looper binds the row, so its view holder is not null.
        shadowOf(Looper.getMainLooper()).idle();
        View row = parities.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("分娩日期", ((TextView) row.findViewById(R.id.tv_kind_time_long)).getText().toString());
        // the row's link says what it is; a tap opens the litter under it
        TextView more = StartTestSupport.seen(row.findViewById(R.id.tvMore));
        assertEquals("更多", more.getText().toString());
        click(more);
        // The 8 passed in the litter call is the live count that the row shows after the tap.
        assertEquals("8", StartTestSupport.seen((TextView) row.findViewById(R.id.tv_livecount)).getText().toString());
    }
}
