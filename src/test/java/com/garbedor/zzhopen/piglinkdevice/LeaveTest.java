package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** D7 外出离场: a leave request from this morning to tomorrow afternoon is stored with its approver, who then has it to review. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Test
    public void leaveRequestIsSentToItsApprover() {
        User user = loginOwner("13800001607");
        Activity apply = open(LeaveApplyActivity.class, new Intent());
        ((TextView) apply.findViewById(R.id.tvLeaveType)).setText("事假");
        ((TextView) apply.findViewById(R.id.tvStartTime)).setText(day(0) + " 上午");
        ((TextView) apply.findViewById(R.id.tvEndTime)).setText(day(-1) + " 下午");
        // the approver picked on ExamineOrCopyActivity
        click(apply.findViewById(R.id.ivExamine));
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        CompanyStaffBean.ListBean approver = new CompanyStaffBean.ListBean();
        approver.setUserId(user.getUserId());
        approver.setUserAccount(user.getUserAccount());
        approver.setNickname(user.getNickname());
        ArrayList<CompanyStaffBean.ListBean> picked = new ArrayList<>();
        picked.add(approver);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("user", picked));
        // the same user in copy: shown in the grid of copied users
        click(apply.findViewById(R.id.ivCopy));
        Intent copy = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(copy, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("user", picked));
        RecyclerView copies = apply.findViewById(R.id.rvCopy);
        waitFor("the copied user shown", () -> copies.getChildCount() == 1);
        click(apply.findViewById(R.id.btnCommit));

        waitFor("the request stored", () -> rows("vacate", "vacateId", v -> true).size() == 1);
        JsonObject leave = rows("vacate", "vacateId", v -> true).get(0);
        assertEquals("事假", str(leave, "vacateType"));
        assertEquals(user.getUserId(), str(leave, "userId2"));
        assertEquals("0", str(leave, "vacateResult"));

        Activity examine = open(LeaveExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the request to review", () -> list.getChildCount() >= 1);

        // the applicant's records, from their title bar's screen, with no date range picked
        Activity records = open(LeaveRecordActivity.class, new Intent());
        assertEquals("请假记录", text(records.getWindow().getDecorView(), R.id.zq_title_name));
        RecyclerView recorded = records.findViewById(R.id.rvRecord);
        waitFor("the request in the records", () -> recorded.getChildCount() >= 1);
    }
}
