/*
 * Covers the entry-request screens and the attachment download on the details screen. The first
 * test sends the form with one photo and the user as approver, checks the request, the image row
 * and the object-store row, and reads the image back through its stored link before approving the
 * request from the review list. The other three tests start from entryFor, which writes a request
 * with two reviewers and a file attachment into the tables and opens the details screen on it. One
 * of these approves as the first reviewer, one taps the download twice and checks that no
 * downloads observer is left, and one checks that a finished download is announced once.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.endScreens;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.onStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.photo;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickPhoto;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickToday;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInExamineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.BosEndpoints;

/**
 * 进入申请 / 审批: the owner asks to enter with a photo and himself as approver; the photo is put
 * into the object store and its link opens it; the request is listed for him and approved.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInTest {

    /**
     * Sends an entry request with one photo, checks what was stored and served, then approves it
     * as its only approver.
     */
    @Test
    public void entryRequestWithPhotoIsApproved() throws Exception {
        User user = loginOwner("13800001606");
        onStaff(user);
        // 进入申请 on the 生物安全 tab opens the form with an empty intent
        Activity apply = open(PersonInActivity.class, new Intent());
        // its data binding sets the click handlers on the first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) apply.findViewById(R.id.etDetails)).setText("设备检修");
        // The entry time is set to today.
        pickToday(apply.findViewById(R.id.tvInTime));
        StartTestSupport.labelBeside(apply.findViewById(R.id.etDetails), "申请说明");
        // The first item of the photo grid receives the image from photo().
        pickPhoto(((RecyclerView) apply.findViewById(R.id.rvImg)).getChildAt(0).findViewById(R.id.ivItemAdvisePhoto), photo());
        pickStaff(apply, apply.findViewById(R.id.ivExamine));
        // The submit button is found by its text, 提交, in the whole window.
        click(StartTestSupport.withText(apply.getWindow().getDecorView(), "提交"));

        // Three conditions must hold together: the form is finishing, one checkImg row exists and
        // one object row exists in the object store's table.
        waitFor("the request and its photo stored", () -> apply.isFinishing() && rows("checkImg", "id", r -> true).size() == 1
                && rows(BosEndpoints.OBJECT, "bosObjectId", r -> true).size() == 1);
        assertEquals("设备检修", str(rows("checkUserIn", "checkUserInId", r -> true).get(0), "checkInfo"));
        JsonObject img = rows("checkImg", "id", r -> true).get(0);
        // The photo is stored with fileType "0"; the pdf attachment in entryFor is written with 1.
        assertEquals("0", str(img, "fileType"));
        // The image is fetched through its stored fileUrl and decoded with ImageIO; the test
        // expects the decoded width to be 40.
        BufferedImage served = ImageIO.read(new URL(str(img, "fileUrl")));
        assertEquals(40, served.getWidth());

        Activity examine = open(PersonInExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        // Waits for both the adapter count and the laid-out children to reach two, so
        // getChildAt(0) below returns a view.
        waitFor("the request listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        click(list.getChildAt(0));
        Activity details = openNext(examine, PersonInDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        // isShown is true only when the button and all its ancestors are visible and attached to a
        // window.
        waitFor("the approver's buttons", () -> agree.isShown());
        StartTestSupport.labelBeside(details.findViewById(R.id.tvInTime), "进场时间");
        click(agree);
        // checkStatus "2" is what the test reads as approved, with the user as the only approver.
        waitFor("the request approved", () -> "2".equals(str(rows("checkUserIn", "checkUserInId", r -> true).get(0), "checkStatus")));
    }

    /**
     * With two reviewers, approval by the first must pass the request on and name the second
     * reviewer.
     */
    @Test
    public void approvalNamesTheNextReviewer() {
        User user = loginOwner("13800001607");
        Activity details = entryFor(user);
        View agree = details.findViewById(R.id.btnAgree);
        waitFor("the approver's buttons", () -> agree.isShown());
        click(agree);
        // the owner approves first; 李四 reviews next
        waitFor("the request passed on", () -> "1".equals(str(rows("checkUserIn", "checkUserInId", r -> true).get(0), "checkStatus")));
        // 99001 is 李四's user id, as written by entryFor.
        assertEquals("99001", str(rows("checkUserIn", "checkUserInId", r -> true).get(0), "checkUserId"));
    }

    /**
     * Two taps on the same attachment must not leave a downloads observer registered once the
     * screens have ended.
     */
    @Test
    public void downloadsTwiceLeaveNoObserverBehind() {
        User user = loginOwner("13800001609");
        Activity details = entryFor(user);
        RecyclerView annex = details.findViewById(R.id.rvAnnex);
        waitFor("the attachment listed", () -> annex.getChildCount() == 1);
        click(annex.getChildAt(0).findViewById(R.id.tvShow));
        click(annex.getChildAt(0).findViewById(R.id.tvShow));
        // The screens are ended before the observers are counted.
        endScreens();
        assertTrue(shadowOf(details.getContentResolver()).getContentObservers(Uri.parse("content://downloads/my_downloads")).isEmpty());
    }

    /**
     * Two change notifications from the downloads provider must give a single completion toast.
     */
    @Test
    public void finishedDownloadIsAnnouncedOnce() {
        User user = loginOwner("13800001622");
        Activity details = entryFor(user);
        RecyclerView annex = details.findViewById(R.id.rvAnnex);
        waitFor("the attachment listed", () -> annex.getChildCount() == 1);
        click(annex.getChildAt(0).findViewById(R.id.tvShow));
        // Clears earlier toasts, so the count below only includes toasts raised by the
        // notifications.
        ShadowToast.reset();
        // the downloads provider tells of the finished download, then of a later change
        Uri downloads = Uri.parse("content://downloads/my_downloads");
        // After each notification the main looper is idled, so the work posted on the main thread
        // runs before the next notification.
        for (int i = 0; i < 2; i++) {
            details.getContentResolver().notifyChange(downloads, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // One toast for two notifications.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** An entry request by the owner with an attachment, reviewed by him and then by 李四, opened as his review list opens it. */
    private static Activity entryFor(User user) {
        // now is used for timeIn, createTime and the time extras.
        long now = System.currentTimeMillis();
        // row returns the written row, and its generated checkUserInId is read from it to link the
        // rows below.
        String id = str(row("checkUserIn", "checkUserInId", "pigfarmId", Long.parseLong(user.getPigframId()), "userId", user.getUserId(),
                "checkInfo", "设备检修", "timeIn", now, "createTime", now, "checkStatus", 0), "checkUserInId");
        // The owner is reviewer 1 (checkNum 1) and 李四, user 99001, reviewer 2; both start with
        // checkRes 0.
        row("checkUserIn2", "checkUserIn2Id", "checkUserInId", id, "userType", 0, "userId", user.getUserId(),
                "userAccount", user.getUserAccount(), "nickname", "张三", "headImg", "", "checkNum", 1, "checkRes", 0);
        row("checkUserIn2", "checkUserIn2Id", "checkUserInId", id, "userType", 0, "userId", "99001",
                "userAccount", "13800009901", "nickname", "李四", "headImg", "", "checkNum", 2, "checkRes", 0);
        // The attachment link points at the test server's base URL with fileType 1 and size "1KB".
        row("checkImg", "id", "checkUserInId", id, "fileType", 1, "fileUrl", com.garbedor.zzhopen.TestServer.server().getBaseUrl() + "v1/annex/plan.pdf", "fileSize", "1KB");
        // The farm id is passed as an int extra, while the rows above store it as a long.
        return open(PersonInDetailsActivity.class, new Intent().putExtra("pigfarmId", Integer.parseInt(user.getPigframId()))
                .putExtra("title", "设备检修").putExtra("intentTime", now).putExtra("id", id)
                .putExtra("reportTime", now).putExtra("state", 0));
    }
}
