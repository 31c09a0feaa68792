package com.garbedor.zzhopen.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;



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

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Users for the report tests: registered, logged in and stored as LoginPresenter does. */
final class ReportTestSupport {

    private ReportTestSupport() {
    }

    /** Registers phone, logs in and stores the User; with a company and its first farm when owner. */
    static User login(String phone, boolean owner) {
        TestServer.pointAppAtServer();
        UserService service = NetWorkApi.getUserService();
        VerificationCode sent = service.sendVerificationcode(phone, 0).blockingFirst();
        assertEquals(sent.getDesc(), "0", sent.getCode());
        String code = TestServer.server().store().lastSmsCode(phone);
        assertEquals("0", service.registerUser(sent.getSmsToken(), phone, "pw" + phone, code, "").blockingFirst().getCode());
        if (owner) {
            UserNetworkBean first = service.getUserData(null, phone, "pw" + phone, null, 0).blockingFirst();
            PigAddressBean address = new PigAddressBean();
            ArrayList<PigfarmsBean> farms = new ArrayList<>();
            farms.add(new PigfarmsBean(address, phone, "一号猪场", "张三"));
            String json = new Gson().toJson(new ChoseIdentityBean(new CompanyBean(address, phone, "测试公司" + phone, "张三"), farms));
            assertEquals("0", service.setupAddComAndFarm(first.getLoginToken(),
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).blockingFirst().getCode());
        }
        UserNetworkBean bean = service.getUserData(null, phone, "pw" + phone, null, 0).blockingFirst();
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
        user.setUserName(z.getUserName());
        user.setUserPhone(z.getUserPhone());
        // One signed-in user, as after a fresh login (the repository keeps rows across tests).
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.deleteUser();
        repository.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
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
        fail("timed out waiting for " + what);
    }
}
