/*
 * Tests the vehicle wash-and-disinfect flow under Robolectric. A request is filled in
 * CarApplyActivity with type, driver, destination, six photos and a checker, and its stored
 * deconCheck2 row and photo rows in deconAssist are checked. The checker then opens
 * CarExamineActivity, follows the first row into CarExamineDetailsActivity, and passes it, which
 * must mark both the request and the checker's step. Other tests send a plate province from the
 * plate keyboard, load a second page of waiting requests by pulling up, and filter the record list
 * by an examiner chosen in the drawer.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.onStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.photo;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickPhoto;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pullUp;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.tapRow;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.CarApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubserver.CloudManageEndpoints;

/** 车辆洗消: a feed truck bound for the farm is sent from the form with its six photos (the optional 其他 slot left empty); its only checker, the user, passes it. */
@RunWith(RobolectricTestRunner.class)
public class CarWashTest {

    @Test
    public void vehicleRequestIsPassed() {
        User user = loginOwner("13800001608");
        // The user is put on the staff, so they can be picked as the checker below.
        onStaff(user);
        // 车辆 申请 on the 生物安全 tab opens the form with an empty intent
        Activity apply = open(CarApplyActivity.class, new Intent());
        tapAndPick(apply.findViewById(R.id.tvCarType), "料车");
        ((EditText) apply.findViewById(R.id.etCarName)).setText("赵六");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13900001608");
        ((EditText) apply.findViewById(R.id.etFrom)).setText("饲料厂");
        tapAndPick(apply.findViewById(R.id.tvCarTo), "一号猪场");
        RecyclerView slots = apply.findViewById(R.id.rvCarImg);
        File photo = photo();
        // Only the first six photo slots are filled, each with the same test photo.
        for (int i = 0; i < 6; i++) { // 车头 to 车厢 are required
            pickPhoto(slots.getChildAt(i).findViewById(R.id.llCarImg), photo);
        }
        // The checker picked here is the user, which the stored checkUserId must show.
        pickStaff(apply, apply.findViewById(R.id.ivExamine));
        // filled, each field still says what it holds: its word is seen beside it
        labelBeside(apply.findViewById(R.id.tvCarType), "车辆类型");
        labelBeside(apply.findViewById(R.id.etCarName), "司机姓名");
        labelBeside(apply.findViewById(R.id.etPhone), "联系电话");
        labelBeside(apply.findViewById(R.id.tvCarTo), "目的地");
        click(apply.findViewById(R.id.btnCommit));

        waitFor("the request stored", () -> rows("deconCheck2", "deconCheck2Id", r -> true).size() == 1);
        JsonObject car = rows("deconCheck2", "deconCheck2Id", r -> true).get(0);
        assertEquals("料车", str(car, "carType"));
        // The destination 一号猪场 is stored as the user's own farm id.
        assertEquals(user.getPigframId(), str(car, "pigfarmIdGo"));
        // The picked checker is stored as the user's id.
        assertEquals(user.getUserId(), str(car, "checkUserId"));
        // the six photos are sent; the empty 其他 slot is not
        assertEquals(6, rows("deconAssist", "assistId", r -> "3".equals(str(r, "assistType"))).size());

        // The user opens the check list as the checker of the stored request.
        Activity examine = open(CarExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        // The first row must have its llContent view before it is clicked.
        waitFor("the request listed", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.llContent) != null);
        click(list.getChildAt(0).findViewById(R.id.llContent));
        Activity details = openNext(examine, CarExamineDetailsActivity.class);
        View pass = details.findViewById(R.id.btnQualified);
        RecyclerView flow = details.findViewById(R.id.rvFlow);
        // The details are ready only when 合格 is shown, the driver's name has loaded and the
        // checkers' flow list has at least one item.
        waitFor("the request and its checkers' flow", () -> pass.getVisibility() == View.VISIBLE
                && "赵六".equals(text(details.getWindow().getDecorView(), R.id.tvCarUser))
                && flow.getAdapter() != null && flow.getAdapter().getItemCount() > 0);
        // each figure of the request is seen beside the word that says what it is, and the verdict comes after them
        labelBeside(details.findViewById(R.id.tvApplyName), "申请人");
        labelBeside(details.findViewById(R.id.tvCarType), "车辆类型");
        labelBeside(details.findViewById(R.id.tvCarUser), "司机姓名");
        labelBeside(details.findViewById(R.id.tvCarPhone), "联系电话");
        labelBeside(details.findViewById(R.id.tvFrom), "申请猪场");
        labelBeside(details.findViewById(R.id.tvTo), "目的地");
        labelBeside(details.findViewById(R.id.tvTime), "申请时间");
        // Index 1 of each location array is the vertical position in the window; a larger value
        // lies lower on screen.
        int[] verdict = new int[2];
        int[] request = new int[2];
        pass.getLocationInWindow(verdict);
        details.findViewById(R.id.tvTime).getLocationInWindow(request);
        assertTrue("合格 below the request", verdict[1] > request[1]);
        click(pass);
        // Passing must set checkResult "1" on the request itself.
        waitFor("the request passed", () -> "1".equals(str(rows("deconCheck2", "deconCheck2Id", r -> true).get(0), "checkResult")));
        // The checker's step, the deconAssist row with assistType 1, must also read checkResult
        // "1".
        waitFor("the checker's step passed", () -> "1".equals(str(rows("deconAssist", "assistId",
                r -> "1".equals(str(r, "assistType"))).get(0), "checkResult")));
    }

    @Test
    public void plateNumberIsSent() {
        User user = loginOwner("13800001618");
        onStaff(user);
        Activity apply = open(CarApplyActivity.class, new Intent());
        tapAndPick(apply.findViewById(R.id.tvCarType), "料车");
        // the plate keyboard: 京 from the provinces
        click(apply.findViewById(R.id.tvCarNum));
        // The plate keyboard opens as a popup; tapping row 0 of its province list must give 京, as
        // the assertion below shows.
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvProvince), 0);
        ((EditText) apply.findViewById(R.id.etCarName)).setText("赵六");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13900001618");
        ((EditText) apply.findViewById(R.id.etFrom)).setText("饲料厂");
        tapAndPick(apply.findViewById(R.id.tvCarTo), "一号猪场");
        RecyclerView slots = apply.findViewById(R.id.rvCarImg);
        File photo = photo();
        for (int i = 0; i < 6; i++) {
            pickPhoto(slots.getChildAt(i).findViewById(R.id.llCarImg), photo);
        }
        pickStaff(apply, apply.findViewById(R.id.ivExamine));
        click(apply.findViewById(R.id.btnCommit));

        waitFor("the request stored", () -> rows("deconCheck2", "deconCheck2Id", r -> true).size() == 1);
        // The province picked from the keyboard is stored in carNum.
        assertEquals("京", str(rows("deconCheck2", "deconCheck2Id", r -> true).get(0), "carNum"));
    }

    @Test
    public void checkerLoadsTheSecondPageOfRequests() {
        User user = loginOwner("13800001619");
        // 51 requests wait for the user's check: a full page of 50, and one more
        for (int i = 0; i < 51; i++) {
            // Each request differs by one millisecond in time, i from 0 to 50, so the 51 rows have
            // distinct times.
            row("deconCheck2", "deconCheck2Id", "checkResult", 0, "checkUserId", user.getUserId(), "carType", "料车",
                    "carUser", "司机" + i, "applyUserName", "赵六", "pigfarmIdGo", user.getPigframId(),
                    "applyTime", 1_700_000_000_000L + i, "createTime", 1_700_000_000_000L + i);
        }
        Activity examine = open(CarExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load stops at a page of 50.
        waitFor("the first page listed", () -> rows.getData().size() == 50);
        // Pulling up the refresh layout asks for the next page.
        pullUp(examine.findViewById(R.id.srLayout), list);
        // The second page adds the remaining request, making 51.
        waitFor("the 51st request listed", () -> rows.getData().size() == 51);
    }

    @Test
    public void recordsAreFilteredByTheExaminerPicked() {
        User user = loginOwner("13800001621");
        // the user on the farm's staff, as the farm's staff screen binds a member
        row(CloudManageEndpoints.STAFF, "staffId", "userId", Long.parseLong(user.getUserId()), "scope", "farm",
                "pigfarmId", Long.parseLong(user.getPigframId()));
        // Both requests get the current time, so neither falls outside a time range by age.
        long now = System.currentTimeMillis();
        // one request for the user to check, one for 李四
        for (String checker : new String[]{user.getUserId(), "99001"}) {
            // One request waits for the user and one for another checker id, so filtering by the
            // user must drop the second.
            row("deconCheck2", "deconCheck2Id", "checkResult", 0, "checkUserId", checker, "carType", "料车", "carUser", "赵六",
                    "pigfarmIdGo", user.getPigframId(), "applyTime", now, "createTime", now);
        }
        // 审核记录 on the 生物安全 tab opens with an empty intent
        Activity record = open(CarRecordActivity.class, new Intent());
        // Before filtering, both requests appear in the list.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) record.findViewById(R.id.rvRecord)).getAdapter();
        waitFor("both requests listed", () -> rows.getData().size() == 2);
        // 筛选 slides the drawer open as frames are drawn, which loads the staff as 车辆检查人
        click(record.findViewById(R.id.lin_choice));
        View screen = record.getWindow().getDecorView();
        // A bitmap canvas the size of the decor view gives draw somewhere to render each frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        GridView examiners = record.findViewById(R.id.gvExamine);
        waitFor("the user offered as examiner", () -> {
            screen.draw(frame);
            // Each poll draws one frame and advances the main looper clock by 16 ms, so the
            // drawer's animation moves on between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The user is the only staff row added, so one examiner is offered.
            return examiners.getCount() == 1;
        });
        // Choosing the only examiner and confirming with tvSub applies the filter.
        examiners.performItemClick(null, 0, 0);
        click(record.findViewById(R.id.tvSub));
        // Only the request whose checker is the user remains.
        waitFor("only the user's request listed", () -> rows.getData().size() == 1);
    }
}
