/*
 * Exercises the app's sign-in service against the test server, blocking on the first item of each
 * call. Registration sends an SMS code and reads it back from the server's store. The tests then
 * log in, check that a wrong password or code fails with a non-zero code and a description, and
 * check that setting up a company and farm changes what the next login returns.
 */
package com.garbedor.zzhopen.data.source.remote.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Sign-in through the app's own UserService, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private UserService service;

    @Before
    public void setUp() {
        // Runs before the service is fetched, so that the service used by the tests talks to the
        // test server.
        TestServer.pointAppAtServer();
        service = NetWorkApi.getUserService();
    }

    private UserNetworkBean register(String phone, String password) {
        // "0" is the success code, and the reply's smsToken must be sent back with the code when
        // registering.
        VerificationCode sent = service.sendVerificationcode(phone, 0).blockingFirst();
        assertEquals("0", sent.getCode());
        // The code is read from the server's store of the last code sent to this phone, not from a
        // message.
        String code = TestServer.server().store().lastSmsCode(phone);
        return service.registerUser(sent.getSmsToken(), phone, password, code, "").blockingFirst();
    }

    @Test
    public void registerThenLogInGivesTokenAndUser() {
        UserNetworkBean registered = register("13900000001", "secret1");
        assertEquals("0", registered.getCode());

        UserNetworkBean login = service.getUserData(null, "13900000001", "secret1", null, 0).blockingFirst();
        assertEquals("0", login.getCode());
        assertFalse(login.getLoginToken().isEmpty());
        assertEquals("13900000001", login.getZzhuser().getUserAccount());
        // The returned password differs from the one typed, and the next login succeeds when that
        // returned value is sent instead.
        assertNotEquals("secret1", login.getZzhuser().getUserPw());

        // The splash screen logs in again with the stored hash.
        UserNetworkBean again = service.getUserData(null, "13900000001", login.getZzhuser().getUserPw(), null, 2).blockingFirst();
        assertEquals("0", again.getCode());
    }

    @Test
    public void wrongPasswordOrCodeFailsWithTheServersDesc() {
        register("13900000002", "secret2");
        UserNetworkBean login = service.getUserData(null, "13900000002", "wrong", null, 0).blockingFirst();
        // A wrong password must give a code other than "0" and a description that is not empty.
        assertNotEquals("0", login.getCode());
        assertFalse(login.getDesc().isEmpty());

        VerificationCode sent = service.sendVerificationcode("13900000003", 0).blockingFirst();
        // A code that is not the one sent must make registration fail.
        UserNetworkBean bad = service.registerUser(sent.getSmsToken(), "13900000003", "pw", "000000x", "").blockingFirst();
        assertNotEquals("0", bad.getCode());
    }

    @Test
    public void afterSetupTheLoginShowsCompanyAndFarm() {
        register("13900000004", "secret4");
        UserNetworkBean first = service.getUserData(null, "13900000004", "secret4", null, 0).blockingFirst();
        // Before setup, the user's company id parses as 0.
        assertEquals(0, Integer.parseInt(first.getZzhuser().getComId()));

        PigAddressBean address = new PigAddressBean();
        ArrayList<PigfarmsBean> farms = new ArrayList<>();
        farms.add(new PigfarmsBean(address, "13900000004", "一号猪场", "张三"));
        // Gson serialises one company and a one-farm list into the JSON body sent below.
        String json = new Gson().toJson(new ChoseIdentityBean(new CompanyBean(address, "13900000004", "测试公司", "张三"), farms));
        UsualDescBean setup = service.setupAddComAndFarm(first.getLoginToken(),
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).blockingFirst();
        assertEquals("0", setup.getCode());

        UserNetworkBean next = service.getUserData(null, "13900000004", "secret4", null, 0).blockingFirst();
        // After setup, the company id is positive and a farm id is present, with the same password
        // as before.
        assertTrue(Integer.parseInt(next.getZzhuser().getComId()) > 0);
        assertFalse(next.getZzhuser().getPigfarmId().isEmpty());
    }
}
