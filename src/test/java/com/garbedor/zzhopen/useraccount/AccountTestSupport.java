package com.garbedor.zzhopen.useraccount;

import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;

import java.util.function.BooleanSupplier;

/** A registered user, logged in through UserService and stored as LoginPresenter does. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    public static User login(String phone) {
        return StartTestSupport.login(phone, false);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }
}
