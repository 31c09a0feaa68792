/*
 * Drives the feed screens against the test server from start to finish. A feed kind is added
 * through the catalogue's add form and must then be listed in the catalogue. It is then picked
 * with a pen on the per-pen feed-use screen, which stores one use record. The catalogue controller
 * is paused and stopped while the form is in front and restarted afterwards. Server answers arrive
 * on background threads, so the test polls with waitFor and reads the server store directly,
 * filtered by the logged-in user's farm id.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.fillsDownTo;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.click;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.openGridPopup;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pickInGridPopup;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFeedKindActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFeedMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.HomeInputFeedMsgFragment;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FeedKindActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FeedKindFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.PigProductionEndpoints;

/** 饲料: a feed added from the catalogue (饲料种类) is listed there, then used by one pen (按舍录入). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void feedKindIsListedAndUsedByAPen() {
        // The server-side checks below filter rows by the farm id this login yields, so each test
        // uses its own phone number.
        User user = loginOwner("13800000331");
        // The pen must exist on the server before the feed-use screen opens, because that screen's
        // pen pop-up is filled from the server.
        addPen(user, "育肥舍一", 4);
        Intent kinds = new Intent(RuntimeEnvironment.getApplication(), FeedKindActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        // setup() takes the activity through create, start and resume, so the catalogue is live
        // before its add button is tapped.
        ActivityController<FeedKindActivity> kindController = Robolectric.buildActivity(FeedKindActivity.class, kinds).setup();
        FeedKindActivity kindActivity = kindController.get();
        // 添加 opens the feed form in its add mode
        click(kindActivity.findViewById(R.id.tvRight));
        // Pausing and stopping the catalogue mirrors it going behind the form;
        // restart().start().resume() later brings it back in that order.
        kindController.pause().stop();
        // Robolectric records the intent instead of launching it, and getNextStartedActivity
        // consumes it, so it can be read only once.
        Intent add = shadowOf(kindActivity).getNextStartedActivity();
        assertEquals(InputFeedKindActivity.class.getName(), add.getComponent().getClassName());
        InputFeedKindActivity form = Robolectric.buildActivity(InputFeedKindActivity.class, add).setup().get();
        // The name, price and type fields must each show text or a hint and sit above the submit
        // button before anything is typed.
        fillsDownTo(form.findViewById(R.id.btn_inputfeed), form.findViewById(R.id.edt_feedname),
                form.findViewById(R.id.edt_feedprice), form.findViewById(R.id.tv_feedType));
        ((EditText) form.findViewById(R.id.edt_feedname)).setText("育肥料A");
        ((EditText) form.findViewById(R.id.edt_feedprice)).setText("3.5");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(form.findViewById(R.id.edt_feedname), "饲料名称");
        // tapAndPick taps up to five times, waiting 2 s each time for 大猪料 to be offered, because
        // the type list may arrive after the tap; otherwise it fails and quotes the latest toast.
        tapAndPick(form.findViewById(R.id.tv_feedType), "大猪料");
        click(form.findViewById(R.id.btn_inputfeed));
        // Saving answers asynchronously, so the test polls until the form finishes itself rather
        // than checking at once.
        waitFor("the form closed", form::isFinishing);

        // back on the catalogue, the new feed is listed
        kindController.restart().start().resume();
        RecyclerView kindList = findFragment(kindActivity, FeedKindFragment.class).requireView().findViewById(R.id.rv_feedlist);
        // The wait needs both a BaseQuickAdapter and exactly one row, so a missing or extra feed
        // keeps it polling until waitFor gives up.
        waitFor("the feed kind", () -> kindList.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) kindList.getAdapter()).getData().size() == 1);
        assertEquals("育肥料A", ((FeedKindBean.ResourceBean) ((BaseQuickAdapter<?, ?>) kindList.getAdapter())
                .getData().get(0)).getFodderName());

        Intent use = new Intent(RuntimeEnvironment.getApplication(), InputFeedMsgActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        // A fresh feed-use screen receives the same two extras as the catalogue did.
        InputFeedMsgActivity useActivity = Robolectric.buildActivity(InputFeedMsgActivity.class, use).setup().get();
        View root = findFragment(useActivity, HomeInputFeedMsgFragment.class).requireView();
        // The pens come from the server after the screen opens: tap again until their list shows.
        waitFor("pens", () -> {
            // openGridPopup returns null when the latest pop-up is absent or hidden, and an empty
            // adapter means the pens have not loaded yet; either case taps again and keeps
            // waiting.
            if (openGridPopup() == null || openGridPopup().getItemCount() == 0) {
                root.findViewById(R.id.tv_feed_house_home).performClick();
                return false;
            }
            return true;
        });
        // The farm has only one pen, so position 0 is 育肥舍一.
        pickInGridPopup("pens", 0);
        root.findViewById(R.id.tv_feed_name_home).performClick();
        // Position 0 is the feed just added, since the catalogue was shown to hold exactly that
        // one.
        pickInGridPopup("feeds", 0);
        ((EditText) root.findViewById(R.id.edt_feed_num_home)).setText("120");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_feed_num_home), "用量");
        root.findViewById(R.id.btn_input_feed_home).performClick();

        // The test polls the fodder-use table, keyed by fodderUseId, until any row for this farm
        // appears.
        waitFor("the feed use", () -> !TestServer.server().store()
                .table(PigProductionEndpoints.FODDER_USE, "fodderUseId").find(r -> r.get("pigfarmId").getAsString()
                        .equals(user.getPigframId())).isEmpty());
        // The table is queried again after the wait so the checks below see exactly the stored
        // rows.
        List<JsonObject> rows = TestServer.server().store().table(PigProductionEndpoints.FODDER_USE, "fodderUseId")
                .find(r -> r.get("pigfarmId").getAsString().equals(user.getPigframId()));
        assertEquals(1, rows.size());
        assertEquals("育肥舍一", rows.get(0).get("pigpenName").getAsString());
        assertEquals("育肥料A", rows.get(0).get("fodderName").getAsString());
        // The amount is stored as the string 120, exactly as typed.
        assertEquals("120", rows.get(0).get("nums").getAsString());
        // the amount field is emptied after a stored record
        waitFor("the amount cleared", () -> ((EditText) root.findViewById(R.id.edt_feed_num_home)).getText().length() == 0);
    }
}
