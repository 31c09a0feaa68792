package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A registered user, logged in through UserService and stored as LoginPresenter does. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    public static User login(String phone) {
        TestServer.pointAppAtServer();
        UserService service = NetWorkApi.getUserService();
        VerificationCode sent = service.sendVerificationcode(phone, 0).blockingFirst();
        assertEquals(sent.getDesc(), "0", sent.getCode());
        String code = TestServer.server().store().lastSmsCode(phone);
        assertEquals("0", service.registerUser(sent.getSmsToken(), phone, "pw" + phone, code, "").blockingFirst().getCode());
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
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.deleteUser();
        repository.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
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
