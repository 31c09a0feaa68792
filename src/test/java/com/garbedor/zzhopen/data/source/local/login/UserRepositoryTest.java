/*
 * Checks the local user store. Before each test the singleton's static instance is cleared by
 * reflection, so getInstance rebuilds it with the new test application, and all stored users are
 * deleted. Users built by a helper are then saved, reloaded, saved again under the same account,
 * and logged out.
 */
package com.garbedor.zzhopen.data.source.local.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garbedor.zzhopen.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives one test's application: start each test from a new one.
        Field instance = UserRepository.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so the target object is null and the value set is null, which
        // forces getInstance to build a new repository.
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        repository = UserRepository.getInstance(context);
        // Starting with no users lets the counts below be exact.
        repository.deleteUser();
    }

    /**
     * Only the account and the token vary between calls; the password is derived from the account,
     * so the assertions can predict it, and the farm id is fixed at "7".
     */
    private static User user(String account, String token) {
        User user = new User();
        user.setUserAccount(account);
        user.setLoginToken(token);
        user.setPassword("hash-" + account);
        user.setPigframId("7");
        user.setComId("3");
        return user;
    }

    @Test
    public void keepsTheLoggedInUserAndReadsItBack() {
        repository.saveUserInfo(user("13800000001", "token-1"));
        User loaded = repository.loadUserInfo();
        assertEquals("13800000001", loaded.getUserAccount());
        assertEquals("token-1", loaded.getLoginToken());
        assertEquals("hash-13800000001", loaded.getPassword());
        assertEquals("7", loaded.getPigframId());

        // Saving the same account again updates its row instead of adding one.
        repository.saveUserInfo(user("13800000001", "token-2"));
        // Two saves of one account must leave one row, and the second save's token must be the one
        // loaded.
        assertEquals(1, repository.getAllUserInfo().size());
        assertEquals("token-2", repository.loadUserInfo().getLoginToken());
    }

    @Test
    public void exitUserBlanksTheTokenAndKeepsTheAccount() {
        repository.saveUserInfo(user("13800000001", "token-1"));
        repository.exitUser("13800000001");

        // After logout, loadUserInfo gives null even though the row stays; the lines below show
        // the row keeps the account with an empty token.
        assertNull(repository.loadUserInfo());
        List<User> all = repository.getAllUserInfo();
        assertEquals(1, all.size());
        assertEquals("13800000001", all.get(0).getUserAccount());
        assertEquals("", all.get(0).getLoginToken());
    }
}
