package com.garbedor.zzhopen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.login.ChoseIdentityBean;
import com.garbedor.zzhopen.data.source.remote.login.CompanyBean;
import com.garbedor.zzhopen.data.source.remote.login.PigfarmsBean;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.Gson;
import com.garbedor.zzhopen.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.CloudManageEndpoints;

/** Accounts on the stand-in server for the start-path tests, and the waits they need. */
public final class StartTestSupport {

    private StartTestSupport() {
    }

    /** Registers phone with password pw (with a company and its first farm when owner); no User stored. */
    public static void register(String phone, String pw, boolean owner) {
        TestServer.pointAppAtServer();
        UserService service = NetWorkApi.getUserService();
        VerificationCode sent = service.sendVerificationcode(phone, 0).blockingFirst();
        assertEquals(sent.getDesc(), "0", sent.getCode());
        String code = TestServer.server().store().lastSmsCode(phone);
        assertEquals("0", service.registerUser(sent.getSmsToken(), phone, pw, code, "").blockingFirst().getCode());
        if (owner) {
            UserNetworkBean first = service.getUserData(null, phone, pw, null, 0).blockingFirst();
            PigAddressBean address = new PigAddressBean();
            ArrayList<PigfarmsBean> farms = new ArrayList<>();
            farms.add(new PigfarmsBean(address, phone, "一号猪场", "张三"));
            String json = new Gson().toJson(new ChoseIdentityBean(new CompanyBean(address, phone, "测试公司" + phone, "张三"), farms));
            assertEquals("0", service.setupAddComAndFarm(first.getLoginToken(),
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).blockingFirst().getCode());
        }
    }

    /** Registers an owner, logs in and stores the User as LoginPresenter does (the only signed-in user). */
    public static User login(String phone) {
        return login(phone, true);
    }

    /** Registers phone (password "pw" + phone; with a company and its first farm when owner), logs in and stores the User. */
    public static User login(String phone, boolean owner) {
        register(phone, "pw" + phone, owner);
        return logIn(phone);
    }

    /** Logs phone in (password "pw" + phone) and stores the User as the signed-in one. */
    public static User logIn(String phone) {
        UserNetworkBean bean = NetWorkApi.getUserService().getUserData(null, phone, "pw" + phone, null, 0).blockingFirst();
        assertEquals("0", bean.getCode());
        UserNetworkBean.ZzhuserBean z = bean.getZzhuser();
        User user = new User();
        user.setUserAccount(z.getUserAccount());
        user.setPassword(z.getUserPw());
        user.setUserRole(z.getUserRole());
        user.setPigframId(z.getPigfarmId());
        user.setComId(z.getComId());
        user.setNickname(z.getNickname());
        user.setLoginToken(bean.getLoginToken());
        user.setUserId(z.getUserId());
        user.setIsComRole(z.getIsComRole());
        user.setIsDelete(0);
        user.setUserName(z.getUserName());
        user.setUserPhone(z.getUserPhone());
        // one signed-in user at a time (the repository outlives a test)
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.deleteUser();
        repository.saveUserInfo(user);
        return user;
    }

    /** A pen of the farm, as the pig-house screens store it; returns its pigpenId. */
    public static String addPen(User user, String name, int pigpenType) {
        JsonObject pen = new JsonObject();
        pen.addProperty("pigfarmId", Long.parseLong(user.getPigframId()));
        pen.addProperty("pigpenName", name);
        pen.addProperty("pigpenType", pigpenType);
        pen.addProperty("isDelete", 0);
        pen.addProperty("createTime", System.currentTimeMillis());
        JsonObject row = TestServer.server().store().table(CloudManageEndpoints.PIGPEN, "pigpenId").insert(pen);
        return row.get("pigpenId").getAsString();
    }

    /**
     * The app as its users start it with a stored session: SplashActivity signs in again, keeps the
     * server's old-farm list, and opens MainActivity with the intent it gives (started here, visible).
     */
    public static ActivityController<MainActivity> startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash's old-farm list and the home screen", () -> shadowOf(splash).peekNextStartedActivity() != null
                && RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getStringSet("oldPigFarmId", null) != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible();
    }

    /** No stored user at all (the repository keeps rows across tests). */
    public static void noStoredUser() {
        UserRepository.getInstance(RuntimeEnvironment.getApplication()).deleteUser();
    }

    /** A click as the user makes it: ButterKnife's listeners take it only after the main looper ran. */
    public static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fails unless the user can see v: shown, and neither 0 px wide nor 0 px high. */
    public static <V extends View> V seen(V v) {
        assertNotNull(v);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            fail(v.getResources().getResourceEntryName(v.getId()) + " cannot be seen: shown " + v.isShown()
                    + ", " + v.getWidth() + "x" + v.getHeight() + " px");
        }
        return v;
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> "(last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** As waitFor, naming what was seen instead when it times out. */
    public static void waitFor(String what, BooleanSupplier condition, Supplier<String> seen) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what + " " + seen.get());
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        T found = findIn(activity.getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName() + " shown", found);
        return found;
    }

    private static <T extends Fragment> T findIn(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = findIn(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first TextView in root's tree (root included) showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fails unless a filled field still says what it holds: a shown label reading word on its line, just before it. */
    public static void labelBeside(View field, String word) {
        ShadowLooper.idleMainLooper();
        seen(field);
        ViewGroup line = (ViewGroup) field.getParent();
        TextView label = null;
        for (int i = 0; i < line.getChildCount() && label == null; i++) {
            View v = line.getChildAt(i);
            if (v != field && v instanceof TextView && word.equals(((TextView) v).getText().toString())) {
                label = seen((TextView) v);
            }
        }
        assertNotNull("no " + word + " beside its field", label);
        int[] l = new int[2];
        int[] f = new int[2];
        label.getLocationInWindow(l);
        field.getLocationInWindow(f);
        assertTrue(word + " ends before its field begins", l[0] + label.getWidth() <= f[0]);
        assertTrue(word + " on its field's line", l[1] < f[1] + field.getHeight() && f[1] < l[1] + label.getHeight());
    }

    /** The first RecyclerView in v's tree (a pop-up's list), or null. */
    public static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
