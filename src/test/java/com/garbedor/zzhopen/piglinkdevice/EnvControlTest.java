/*
 * Tests the pen fan controller, its fans and its light, reached from the environment screen's
 * control tab against the stub server's tables. fanController seeds a controller device and its
 * fan arguments. tiles waits until the control fragment's first pen row holds the expected number
 * of tiles, checks that row's reading labels, unfolds it and returns the tile grid. Each test
 * seeds run, temperature or light rows, then follows taps into the sensor, settings, run-details
 * or light-rule screens, using openNext to reach each started activity. The @After hook ends the
 * screens each test opened.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.wordsBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.piglinkdevice.activity.EnvInfoActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FanRunDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.EnvControlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/** 环境控制: a pen's fan controller, its two fans and its light, from EnvInfoActivity's first tab. */
@RunWith(RobolectricTestRunner.class)
public class EnvControlTest {

    /**
     * Runs after every test, leaving the teardown of the opened screens to
     * PigLinkTestSupport.endScreens.
     */
    @org.junit.After
    public void endScreens() {
        PigLinkTestSupport.endScreens();
    }

    /** The fan controller's row in 环境控制 (fans and lights unfolded), once its tiles are in. */
    private static RecyclerView tiles(EnvInfoActivity screen, int count) {
        // A one-element array lets the polling lambda keep the fragment once it is found, since a
        // lambda can only capture effectively final locals.
        EnvControlFragment[] control = new EnvControlFragment[1];
        // The wait holds only when the fragment is found, its rvEnv list has a first row, and that
        // row's inner rvEnvSingle grid has an adapter with exactly count items.
        waitFor("the fan controller's tiles", () -> {
            try {
                // findFragment signals absence with an AssertionError, which is caught below so
                // that polling goes on.
                control[0] = control[0] != null ? control[0] : StartTestSupport.findFragment(screen, EnvControlFragment.class);
            } catch (AssertionError notYet) {
                return false;   // the tab's fragment comes with the server's answer
            }
            // Each lookup is null-checked because the fragment's view, the pen list or its first
            // row may not exist yet on an early poll.
            RecyclerView list = control[0].getView() == null ? null : control[0].getView().findViewById(R.id.rvEnv);
            RecyclerView grid = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.rvEnvSingle);
            // The count must match exactly: two fans give 2, two fans and a one-channel light give
            // 3, and a two-channel light gives 4.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == count;
        });
        // The first pen row is read again after the wait, because the lambda's local views do not
        // leave its scope.
        View row = ((RecyclerView) control[0].getView().findViewById(R.id.rvEnv)).getChildAt(0);
        // each of the row's readings says what it is
        int[] readings = {R.id.tvTemp, R.id.tvHum, R.id.tvCo, R.id.tvNh, R.id.tvHs, R.id.tvO, R.id.tvSpeed, R.id.tvLight};
        // words matches readings index by index, so each reading view's label is compared with the
        // text at the same position.
        String[] words = {"温度(℃)", "湿度(%)", "二氧化碳(ppm)", "氨气(ppm)", "硫化氢(ppm)", "氧气(%)", "风速(m/s)", "光照(lux)"};
        for (int i = 0; i < readings.length; i++) {
            assertEquals(words[i], wordsBeside(row.findViewById(readings[i])));
        }
        // Unfolding the row is what draws the tiles: the adapter count can already be right while
        // no tile children exist, so the grid's child count is waited on separately.
        click(row.findViewById(R.id.llShowHide));
        RecyclerView grid = row.findViewById(R.id.rvEnvSingle);
        waitFor("the tiles shown", () -> grid.getChildCount() == count);
        return grid;
    }

    /**
     * Seeds a controller device for the pen (hwType2 1, hwNum "FJ-" plus the pen number) and
     * returns the hwDeviceId the store assigned; the caller's pen number also serves as pigpenId.
     */
    private static long fanController(User user, int pen) {
        long fan = row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType2", 1, "hwNum", "FJ-" + pen,
                "hwName", "风机控制器", "pigpenId", pen, "pigpenName", "育肥三舍", "pigpenType", 4).get("hwDeviceId").getAsLong();
        // The fan-argument row is keyed by the controller's id; its fanNum of 2 goes with the two
        // fan tiles the tests wait for.
        row("fanArg", "id", "hwDeviceId", fan, "fanNum", 2, "hzNum", 0, "waterLineNum", 0, "fanModel", 1,
                "fanStatusLine", "0000000000000001", "updateTime", System.currentTimeMillis());
        return fan;
    }

    @Test
    public void fanTileShowsTheDaysRunsAndTemperatures() {
        User user = loginOwner("13800001615");
        long fan = fanController(user, 63);
        // what the controller reported today: minutes run per fan, fan 1's runs, temperatures
        row("fanRunTimeDay", "id", "hwDeviceId", fan, "dayTime", day(1), "count1", 60, "count2", 60);
        // 240 plus 120 minutes makes today's 360-minute total.
        row("fanRunTimeDay", "id", "hwDeviceId", fan, "dayTime", day(0), "count1", 240, "count2", 120);
        // Fan 1's 08:00–09:30 run gives the longest-run list content; the test only requires that
        // list to be non-empty.
        row("fanWork", "id", "hwDeviceId", fan, "fanNum", 1, "startTime", at(day(0), "08:00"), "endTime", at(day(0), "09:30"));
        // 26.0 at 10:00 and 22.5 at 14:00 become the day's highest and lowest temperatures, each
        // shown with its time.
        row("fanRecord", "id", "hwDeviceId", fan, "currTemp1", "26.0", "getTime", at(day(0), "10:00"), "createTime", at(day(0), "10:00"));
        row("fanRecord", "id", "hwDeviceId", fan, "currTemp1", "22.5", "getTime", at(day(0), "14:00"), "createTime", at(day(0), "14:00"));
        // last week's Sunday: each fan ran 420 minutes (the controller stamps the day's report with its time)
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusDays(1);
        // The time of day on the date string stays within that Sunday, so the 420 plus 420 minutes
        // count toward last week.
        row("fanRunTimeDay", "id", "hwDeviceId", fan, "dayTime", sunday + " 23:30:00", "count1", 420, "count2", 420);

        EnvInfoActivity screen = open(EnvInfoActivity.class, new Intent());
        RecyclerView grid = tiles(screen, 2);
        // The first pen row is looked up again, outside tiles, so its sensor, mode and fan views
        // can be tapped.
        View pen = ((RecyclerView) StartTestSupport.findFragment(screen, EnvControlFragment.class).requireView().findViewById(R.id.rvEnv)).getChildAt(0);
        // 环境参数: each sensor's reading stands with the sensor's name, the dates with theirs
        stubserver.Store.Table records = com.garbedor.zzhopen.TestServer.server().store().table("fanRecord", "id");
        // Every stored record gets sensors 2–5 for temperature and humidity and CO₂ 1–4 all set to
        // "20", so the outdoor temperature reads 20℃.
        for (com.google.gson.JsonObject r : records.all()) { // the controller reports every sensor: 1–4 and 室外, CO₂ 1–4
            records.update(r.get("id").getAsLong(), x -> {
                for (String k : "Temp2 Temp3 Temp4 Temp5 Hum1 Hum2 Hum3 Hum4 Hum5 Co21 Co22 Co23 Co24".split(" ")) {
                    x.addProperty("curr" + k, "20");
                }
            });
        }
        // Tapping the pen's environment block starts SensorDetailsActivity, which openNext
        // returns.
        click(pen.findViewById(R.id.llEnvInfo));
        android.app.Activity sensors = openNext(screen, com.garbedor.zzhopen.piglinkdevice.activity.SensorDetailsActivity.class);
        waitFor("the sensors' readings", () -> text(sensors.getWindow().getDecorView(), R.id.tvSensorTempOut).equals("20℃"));
        // Checks the label drawn next to the outdoor temperature, and then the one next to the
        // start date.
        StartTestSupport.labelBeside(sensors.findViewById(R.id.tvSensorTempOut), "室外");
        StartTestSupport.labelBeside(sensors.findViewById(R.id.tvStartTime), "开始日期");
        // 风机设置, switched to 自动控制: each fan's start temperature and gas with their units
        click(pen.findViewById(R.id.tvControlModel));
        android.app.Activity settings = openNext(screen, com.garbedor.zzhopen.piglinkdevice.activity.FanSettingActivity.class);
        waitFor("the fan's mode", () -> "手动控制".equals(text(settings.getWindow().getDecorView(), R.id.tvFanModel)));
        click(settings.findViewById(R.id.tvFanModel));
        // The mode picker shows in a popup window; tapping its list's first row switches the mode,
        // after which each fan's start-temperature and start-gas fields are checked.
        PigLinkTestSupport.tapRow(StartTestSupport.findRecycler(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), 0);
        RecyclerView fans = settings.findViewById(R.id.rvFanArgs);
        StartTestSupport.labelBeside(fans.getChildAt(0).findViewById(R.id.etFanTemp), "启动温度(℃)");
        StartTestSupport.labelBeside(fans.getChildAt(0).findViewById(R.id.etFanCo), "启动气体(ppm)");
        // the fan's picture opens its details, and says so
        assertEquals("详情", wordsBeside(grid.getChildAt(0).findViewById(R.id.ivFan)));
        // The first tile's fan picture starts FanRunDetailsActivity, whose hwDeviceId extra is the
        // controller id as a string.
        click(grid.getChildAt(0).findViewById(R.id.ivFan));
        FanRunDetailsActivity details = openNext(screen, FanRunDetailsActivity.class);
        assertEquals(String.valueOf(fan), details.getIntent().getStringExtra("hwDeviceId"));

        // the newest bar, today's, is chosen without a tap
        View root = details.getWindow().getDecorView();
        // The day label drops the first five characters of day(0) and turns its dashes into dots,
        // in parentheses, the same month.day form the week label uses; the second supplier puts
        // the label shown on timeout into the failure message.
        waitFor("today in the day panel", () -> ("(" + day(0).substring(5).replace("-", ".") + ")").equals(text(root, R.id.tvFanDay)),
                () -> text(root, R.id.tvFanDay));
        // 360 minutes over 2 fans: 3 hours each, 6 in all
        waitFor("the day's run time", () -> "6".equals(text(root, R.id.tvWorkTimeDay)), () -> text(root, R.id.tvWorkTimeDay));
        // Only the end of the words beside the run time is checked, so the hour unit is required
        // whatever comes before it.
        assertTrue(wordsBeside(root.findViewById(R.id.tvWorkTimeDay)).endsWith("小时"));
        waitFor("the day's temperatures", () -> "26.0".equals(text(root, R.id.tvHighTmpDay)));
        assertEquals("22.5", text(root, R.id.tvLowTmpDay));
        // The words beside each extreme include the text of its time view, so the label, the unit
        // and the reading's time must all sit with the value.
        assertEquals("最高温度(℃)时间" + text(root, R.id.tvHighTmpTimeDay), wordsBeside(root.findViewById(R.id.tvHighTmpDay)));
        assertEquals("最低温度(℃)时间" + text(root, R.id.tvLowTmpTimeDay), wordsBeside(root.findViewById(R.id.tvLowTmpDay)));
        RecyclerView longest = root.findViewById(R.id.rvLongTime);
        waitFor("the hours run longest", () -> longest.getAdapter().getItemCount() > 0);

        // the week tab is chosen instead of the day
        click(root.findViewById(R.id.tvWeek));
        // The colour of the selected tab; the week tab must have it in its GradientDrawable fill
        // and the day tab must not.
        int chosen = details.getResources().getColor(R.color.colorMoreLightBlue);
        assertEquals(chosen, ((GradientDrawable) root.findViewById(R.id.tvWeek).getBackground()).getColor().getDefaultColor());
        assertNotEquals(chosen, ((GradientDrawable) root.findViewById(R.id.tvDay).getBackground()).getColor().getDefaultColor());
        // Choosing the week swaps the panels: the week-or-month block shows and the day block is
        // gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llWeekOrMonth).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llDay).getVisibility());
        // the newest whole week, last week, is chosen: 840 minutes over 2 fans and 7 days is an hour a day
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        // The label spans sunday minus six days, last week's Monday, to that Sunday in MM.dd form.
        String week = "日均总时长 (" + sunday.minusDays(6).format(md) + "-" + sunday.format(md) + ")";
        waitFor("last week in the week panel", () -> week.equals(text(root, R.id.tvAllTimeWeekOrMonth)),
                () -> text(root, R.id.tvAllTimeWeekOrMonth));
        // 840 minutes divided by 2 fans and 7 days is 60 minutes, so the daily average reads 1
        // hour.
        assertEquals("1", text(root, R.id.tvWorkTimeWeekOrMonth));
        assertEquals(week + "小时", wordsBeside(root.findViewById(R.id.tvWorkTimeWeekOrMonth)));
    }

    @Test
    public void weekShowsEachDaysAverageTemperature() {
        User user = loginOwner("13800001672");
        // A separate pen number keeps this controller's hwNum apart from the other tests'
        // controllers.
        long fan = fanController(user, 66);
        // the fans ran last Monday, and they run today
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1);
        // A run row on last week's Monday makes last week a week with data; the row for today adds
        // the current week as well.
        row("fanRunTimeDay", "id", "hwDeviceId", fan, "dayTime", monday + " 23:30:00", "count1", 420, "count2", 420);
        row("fanRunTimeDay", "id", "hwDeviceId", fan, "dayTime", day(0), "count1", 60, "count2", 60);
        // the controller's temperatures last Monday (20 and 22), Tuesday (24 and 26) and Wednesday
        String[][] readings = {{"0", "10:00", "20.0"}, {"0", "14:00", "22.0"}, {"1", "10:00", "24.0"}, {"1", "14:00", "26.0"},
                {"2", "10:00", "30.0"}};
        // Each triple is a day offset from that Monday, a time of day and a temperature: Monday
        // averages (20+22)/2 = 21 and Tuesday (24+26)/2 = 25.
        for (String[] t : readings) {
            String d = monday.plusDays(Long.parseLong(t[0])).toString();
            row("fanRecord", "id", "hwDeviceId", fan, "currTemp1", t[2], "getTime", at(d, t[1]), "createTime", at(d, t[1]));
        }

        // Opens the details screen directly with the hwDeviceId and normalFan extras instead of
        // going through the fan tile.
        FanRunDetailsActivity details = open(FanRunDetailsActivity.class, new Intent().putExtra("hwDeviceId", String.valueOf(fan))
                .putExtra("normalFan", 2));
        View root = details.getWindow().getDecorView();
        // Only the week tab is tapped; the first week shown is the one whose daily averages are
        // checked.
        click(root.findViewById(R.id.tvWeek));
        // last week is chosen: Tuesday's average, 25℃, is the highest, Monday's, 21℃, the lowest
        waitFor("last week's daily averages", () -> "25.0℃".equals(text(root, R.id.tvHighAvgTmpWeekOrMonth)),
                () -> text(root, R.id.tvHighAvgTmpWeekOrMonth));
        assertEquals("21.0℃", text(root, R.id.tvLowAvgTmpWeekOrMonth));
    }

    @Test
    public void oldControllerShowsSensorOneAndOutdoor() {
        User user = loginOwner("13800001645");
        // Seeds the controller and then sets hwType2 to 0 in the store before any screen opens, so
        // every request sees the single-display type.
        long fan = fanController(user, 65);
        // an old single-display controller (hwType2 0)
        com.garbedor.zzhopen.TestServer.server().store().table("hwDevice", "hwDeviceId").update(fan, x -> x.addProperty("hwType2", 0));
        // the controller's record: sensor 1 and 室外 (5) read, its unused slots 2–4 at 0
        row("fanRecord", "id", "hwDeviceId", fan, "currTemp1", "24.5", "currTemp5", "18.0", "currHum1", "65", "currHum5", "80", "currCo21", "900",
                "currTemp2", "0", "currTemp3", "0", "currTemp4", "0", "currHum2", "0", "currHum3", "0", "currHum4", "0",
                "currCo22", "0", "currCo23", "0", "currCo24", "0", "getTime", at(day(0), "10:00"), "createTime", at(day(0), "10:00"));

        // tiles is called for its wait and label checks; only the pen row it leads to is used
        // here.
        EnvInfoActivity screen = open(EnvInfoActivity.class, new Intent());
        tiles(screen, 2);
        View pen = ((RecyclerView) StartTestSupport.findFragment(screen, EnvControlFragment.class).requireView().findViewById(R.id.rvEnv)).getChildAt(0);
        click(pen.findViewById(R.id.llEnvInfo));
        android.app.Activity sensors = openNext(screen, com.garbedor.zzhopen.piglinkdevice.activity.SensorDetailsActivity.class);
        View root = sensors.getWindow().getDecorView();
        // 环境参数 of an old single display: sensor 1 and 室外, charted and read out
        waitFor("sensor 1's and the outdoor readings", () -> "18.0℃".equals(text(root, R.id.tvSensorTempOut)),
                () -> text(root, R.id.tvSensorTempOut) + " / " + ShadowToast.getTextOfLatestToast());
        // The three readings are joined with spaces and checked in one comparison.
        assertEquals("24.5℃ 65% 80%", text(root, R.id.tvSensorTemp1) + " " + text(root, R.id.tvSensorHum1) + " " + text(root, R.id.tvSensorHumOut));
        // The temperature chart has exactly two data sets, for sensor 1 and for outdoor.
        assertEquals(2, ((com.github.mikephil.charting.charts.LineChart) root.findViewById(R.id.lineChartTemp)).getData().getDataSetCount());
        // Guards against the network-failure toast having been shown.
        assertNotEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletedLightRuleLeavesTheList() {
        User user = loginOwner("13800001616");
        long fan = fanController(user, 64);
        // A one-channel light device (fieldNum "1") whose videoHwDeviceId is the fan controller's
        // id and whose pen is the same, so the light joins the controller's tiles.
        row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType", 10, "hwNum", "ZM-1616",
                "fieldNum", "1", "videoHwDeviceId", fan, "pigpenId", 64, "pigpenName", "育肥三舍");
        // Two rules on channel 01 at 07:30 and 18:00; they are listed in that order, so the first
        // row is the 07:30 one.
        row("zmConfig", "id", "hwNum", "ZM-1616", "channelNum", "01", "switchFlag", "01", "timeFlag", "0730");
        row("zmConfig", "id", "hwNum", "ZM-1616", "channelNum", "01", "switchFlag", "00", "timeFlag", "1800");

        EnvInfoActivity screen = open(EnvInfoActivity.class, new Intent());
        // Three tiles: the two fans, then the light.
        RecyclerView grid = tiles(screen, 3);
        // two fans, then the light
        click(grid.getChildAt(2).findViewById(R.id.ivFan));
        // The rule dialog is a popup; the wait holds once the latest popup exists and its rule
        // list has drawn both rules.
        waitFor("the light's rules", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && ((RecyclerView) p.getContentView().findViewById(R.id.rvMsg)).getChildCount() == 2;
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rules = popup.findViewById(R.id.rvMsg);
        // the dialog's master switch, close and add say what they are
        assertEquals("照明总开关", text(popup, R.id.switchLight));
        assertEquals("关闭", wordsBeside(popup.findViewById(R.id.ivClose)));
        // The add button is found as the third child of the popup's root view.
        assertEquals("+ 添加计划", ((android.widget.Button) ((android.view.ViewGroup) popup).getChildAt(2)).getText().toString());
        assertEquals("07:30", text(rules.getChildAt(0), R.id.tvDateTime));
        // The first rule's operate button removes the 07:30 rule.
        click(rules.getChildAt(0).findViewById(R.id.btnOperate));

        // The list shrinks to the 18:00 rule, and the store keeps one zmConfig row for this light,
        // so the deletion reached the server.
        waitFor("the rule gone from the list", () -> rules.getAdapter().getItemCount() == 1);
        assertEquals("18:00", text(rules.getChildAt(0), R.id.tvDateTime));
        assertEquals(1, rows("zmConfig", "id", x -> "ZM-1616".equals(str(x, "hwNum"))).size());
    }

    @Test
    public void twoChannelLightShowsBothChannels() {
        User user = loginOwner("13800001673");
        long fan = fanController(user, 67);
        // the pen's light switch has two channels, the first on
        row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType", 10, "hwNum", "ZM-1673",
                "fieldNum", "2", "videoHwDeviceId", fan, "pigpenId", 67, "pigpenName", "育肥三舍");
        // The light has two channels (fieldNum "2") and one switch row for channel 01; the other
        // channel has none.
        row("zmSwitch", "id", "hwNum", "ZM-1673", "channelNum", "01", "switchFlag", "01", "createTime", System.currentTimeMillis());

        // The whole check is tiles' wait for 4 tiles, two fans and both light channels, plus its
        // label checks.
        EnvInfoActivity screen = open(EnvInfoActivity.class, new Intent());
        // two fans, then both light channels
        tiles(screen, 4);
    }

    @Test
    public void resetLeavesNoPenToPick() {
        User user = loginOwner("13800001675");
        // The only seeded pen is 68, so each house type can show at most that one pen.
        fanController(user, 68);

        EnvInfoActivity screen = open(EnvInfoActivity.class, new Intent());
        tiles(screen, 2);
        View control = StartTestSupport.findFragment(screen, EnvControlFragment.class).requireView();
        // The choice button unfolds the filter, with a grid of house types and a grid of their
        // pens.
        click(control.findViewById(R.id.tvChoice));
        // a house type shows its pens; 重置 clears the type, and its pens with it
        android.widget.GridView types = control.findViewById(R.id.gvPigpenType);
        android.widget.GridView pens = control.findViewById(R.id.gvPigpen);
        // performItemClick taps the first house type as if by hand, which fills the pen grid with
        // its one pen.
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals(1, pens.getAdapter().getCount());
        // Reset clears the chosen type, and the pen grid empties with it.
        click(control.findViewById(R.id.tvReset));
        assertEquals(0, pens.getAdapter().getCount());
    }
}
