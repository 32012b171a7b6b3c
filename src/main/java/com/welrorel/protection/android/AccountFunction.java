/*
 * Adapts an Android Account to the shared Function interface by casting its argument and passing
 * it to AccountHashSupplier.accountFields, through one shared instance.
 */
package com.welrorel.protection.android;

import android.accounts.Account;
import com.welrorel.protection.functional.Function;

final class AccountFunction implements Function {
    private static final AccountFunction INSTANCE = new AccountFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private AccountFunction() {
    }

    @Override
    public final Object apply(Object account) {
        return AccountHashSupplier.accountFields((Account) account);
    }
}
