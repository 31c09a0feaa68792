/*
 * Exercises the leave screens in two tests. The first fills the leave form by setting text on its
 * type and time fields directly, and answers the approver and copy pickers through Robolectric's
 * result delivery. It then commits and walks through the review list, the review details and the
 * record list. The second test writes a pending and an agreed vacate row directly, picks a date
 * range on the record screen, and cancels each leave from its details screen. It checks the toasts
 * and the statuses shown after the record screen resumes; pickDay is its step for choosing a day
 * in the calendar dialog.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveRecordDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 外出离场: a leave request from this morning to tomorrow afternoon is stored with its approver, who then has it to
 * review; from the records, a pending leave is withdrawn at once and an agreed one goes back to its approver.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * Sends a leave request naming the logged-in user as approver and copy, then checks that it
     * appears in the review list, its details and the applicant's records.
     */
    @Test
    public void leaveRequestIsSentToItsApprover() {
        User user = loginOwner("13800001607");
        // The form opens with an empty intent, as the other request forms do.
        Activity apply = open(LeaveApplyActivity.class, new Intent());
        ((TextView) apply.findViewById(R.id.tvLeaveType)).setText("事假");
        ((TextView) apply.findViewById(R.id.tvStartTime)).setText(day(0) + " 上午");
        ((TextView) apply.findViewById(R.id.tvEndTime)).setText(day(-1) + " 下午");
        // The leave type's label is checked after its text has been set.
        labelBeside(apply.findViewById(R.id.tvLeaveType), "请假类型");
        // the approver picked on ExamineOrCopyActivity
        click(apply.findViewById(R.id.ivExamine));
        // The ivExamine click starts a screen for a result; its intent is taken here so that
        // receiveResult can answer it with RESULT_OK and the picked list under the key "user", as
        // if the picker had returned.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The approver is built from the logged-in user's id, account and nickname, so the stored
        // userId2 must equal the user's id.
        CompanyStaffBean.ListBean approver = new CompanyStaffBean.ListBean();
        approver.setUserId(user.getUserId());
        approver.setUserAccount(user.getUserAccount());
        approver.setNickname(user.getNickname());
        ArrayList<CompanyStaffBean.ListBean> picked = new ArrayList<>();
        picked.add(approver);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("user", picked));
        // the same user in copy: shown in the grid of copied users
        click(apply.findViewById(R.id.ivCopy));
        // The copy picker is answered the same way, with the same one-user list.
        Intent copy = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(copy, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("user", picked));
        RecyclerView copies = apply.findViewById(R.id.rvCopy);
        // One picked user gives exactly one child in the copy grid.
        waitFor("the copied user shown", () -> copies.getChildCount() == 1);
        click(apply.findViewById(R.id.btnCommit));

        waitFor("the request stored", () -> rows("vacate", "vacateId", v -> true).size() == 1);
        JsonObject leave = rows("vacate", "vacateId", v -> true).get(0);
        assertEquals("事假", str(leave, "vacateType"));
        assertEquals(user.getUserId(), str(leave, "userId2"));
        // A new request starts with vacateResult "0"; the second test writes 0 for its pending
        // leave too.
        assertEquals("0", str(leave, "vacateResult"));

        Activity examine = open(LeaveExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the request to review", () -> list.getChildCount() >= 1);
        // The applicant's name field on the first review row is checked before that row is opened.
        labelBeside(list.getChildAt(0).findViewById(R.id.tvName), "申请人");
        click(list.getChildAt(0));
        labelBeside(openNext(examine, LeaveExamineDetailsActivity.class).findViewById(R.id.tvLeaveType), "请假类型");

        // the applicant's records, from their title bar's screen, with no date range picked
        Activity records = open(LeaveRecordActivity.class, new Intent());
        // The title is looked up from the window's decor view, which covers the whole window
        // rather than only the content.
        assertEquals("请假记录", text(records.getWindow().getDecorView(), R.id.zq_title_name));
        RecyclerView recorded = records.findViewById(R.id.rvRecord);
        waitFor("the request in the records", () -> recorded.getChildCount() >= 1);
        labelBeside(recorded.getChildAt(0).findViewById(R.id.tvExamine), "审核人");
    }

    /**
     * Writes two leaves directly, then cancels each from its details screen: the pending one is
     * withdrawn at once, and a second cancel of it is refused; the agreed one goes to its approver
     * for the cancel.
     */
    @Test
    public void cancelledLeavesAreWithdrawnOrSentForApproval() {
        User user = loginOwner("13800001617");
        // now sets createTime, so the order of the two rows depends on it.
        long now = System.currentTimeMillis();
        // a pending request (listed first) and one the approver agreed to
        for (int result = 0; result <= 1; result++) {
            // result 0 writes the pending leave with createTime now; result 1 writes the agreed
            // one with createTime now - 1000, one second older, which puts the pending leave first
            // in the list.
            row("vacate", "vacateId", "pigfarmId", Long.parseLong(user.getPigframId()), "userId", user.getUserId(), "nickname", "张三",
                    "userId2", user.getUserId(), "nickname2", "张三", "vacateType", "事假", "startTime", at(day(0), "08:00"), "endTime", at(day(0), "18:00"),
                    "timeSize", "1", "notes", "", "vacateResult", result, "isDel", "0", "createTime", now - result * 1000L);
        }
        // Built through an ActivityController rather than open, so the same screen can be paused
        // and resumed near the end of the test.
        ActivityController<LeaveRecordActivity> shown = Robolectric.buildActivity(LeaveRecordActivity.class, new Intent()).setup();
        Activity records = shown.get();
        RecyclerView list = records.findViewById(R.id.rvRecord);
        // this month's leaves: from the 1st to today
        pickDay(records.findViewById(R.id.tvStartTime), 1);
        pickDay(records.findViewById(R.id.tvEndTime), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Exactly two rows, the two written above, must show before any is tapped.
        waitFor("the two leaves", () -> list.getChildCount() == 2);

        // the pending one, opened twice (a double tap), is cancelled at once; the second cancel is refused
        click(list.getChildAt(0).findViewById(R.id.llContent));
        // The intent the row click started; the same intent opens both details screens below.
        Intent pending = shadowOf(records).getNextStartedActivity();
        // Two screens on one intent stand for the double tap: both are opened before either
        // cancel.
        Activity first = open(LeaveRecordDetailsActivity.class, pending);
        Activity second = open(LeaveRecordDetailsActivity.class, pending);
        labelBeside(first.findViewById(R.id.tvApplyName), "申请人");
        click(first.findViewById(R.id.btnCancel));
        // The first cancel finishes its screen and shows the success toast.
        waitFor("the leave withdrawn", first::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The second screen still shows the request as pending, since it was opened before the
        // first cancel; after its cancel the test waits for the refusal toast and checks that the
        // screen did not finish.
        click(second.findViewById(R.id.btnCancel));
        waitFor("the second cancel refused", () -> "该申请不能撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, second.isFinishing());

        // the agreed one goes back to its approver
        click(list.getChildAt(1).findViewById(R.id.llContent));
        Activity agreed = open(LeaveRecordDetailsActivity.class, shadowOf(records).getNextStartedActivity());
        click(agreed.findViewById(R.id.btnCancel));
        // Cancelling an agreed leave also finishes the screen, but the toast reports that a cancel
        // has been asked for, not a withdrawal.
        waitFor("the cancel asked for", agreed::isFinishing);
        assertEquals("撤销已申请", ShadowToast.getTextOfLatestToast());

        // back on the records
        shown.pause().resume();
        // The order is unchanged: the withdrawn leave shows 已撤销 and the agreed one 撤销待审核.
        waitFor("the new states", () -> list.getChildCount() == 2 && "已撤销".equals(text(list.getChildAt(0), R.id.tvStatus))
                && "撤销待审核".equals(text(list.getChildAt(1), R.id.tvStatus)));
    }

    /** The day of this month picked in the calendar that tapping field opens. */
    private static void pickDay(View field, int day) {
        // Tapping the field opens the calendar; getLatestDialog takes the dialog shown last.
        click(field);
        Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView days = calendar.findViewById(R.id.rvDay);
        // Each day cell's text is compared with the number, so day 1 matches the cell reading "1";
        // the first match is tapped, and if none matches no day is picked.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (String.valueOf(day).equals(text(days.getChildAt(i), R.id.tvDialogTime))) {
                click(days.getChildAt(i));
                break;
            }
        }
        // Submit is tapped whether or not a day matched.
        click(calendar.findViewById(R.id.btnSubmit));
    }
}
