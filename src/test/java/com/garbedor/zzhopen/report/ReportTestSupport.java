package com.garbedor.zzhopen.report;

import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;

import java.util.function.BooleanSupplier;

/** Users for the report tests: registered, logged in and stored as LoginPresenter does. */
final class ReportTestSupport {

    private ReportTestSupport() {
    }

    /** Registers phone, logs in and stores the User; with a company and its first farm when owner. */
    static User login(String phone, boolean owner) {
        return StartTestSupport.login(phone, owner);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }
}
