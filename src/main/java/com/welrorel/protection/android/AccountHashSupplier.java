/*
 * Builds a Base64 string from a digest of every account the AccountManager reports, so a given set
 * of accounts yields the same string whatever order they come back in. create wraps the
 * AccountManager. get fetches the accounts, maps each one through AccountFunction into strings,
 * flattens the results, sorts them in a TreeSet and digests the set under the MD5 config.
 * accountFields turns one Account into its name and type strings. Each method also advances the
 * static ints position and counter from one another, and the parity of each new value picks the
 * branch taken.
 */
package com.welrorel.protection.android;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.accounts.AccountManager;

import com.welrorel.protection.digest.DigestConfig;
import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.functional.UnaryFunction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

final class AccountHashSupplier implements Supplier<String> {
    /**
     * Paired with counter: each step adds a constant to the last value read and stores the sum,
     * reduced modulo 128, in one of the two.
     */
    static int position;
    static int counter = 1;
    private final AccountManager accountManager;

    // digest of the sorted names and types of all accounts
    @Override
    @android.annotation.SuppressLint("MissingPermission")
    public final String get() {
        int start = position + 99 - 1;
        // ~start + 2*start is start - 1, so b4 is position + 97; e.g. position 0 gives counter 97
        // and an odd flagStart.
        int b4 = ~start + ((start & ~0) << 1);
        counter = b4 % 128;
        int flagStart = b4 % 2;
        int zero = 0;
        DigestConfig sign;
        UnaryFunction mapper;
        Account[] accs;
        resolved: {
            Account[] temp;
            missing: {
                // Both branches load the same config, mapper and accounts. They differ only in the
                // length of the fallback array used when getAccounts returns null.
                if ((flagStart == 0 ? 0 : 1) != 1) {
                    sign = DigestConfig.MD5;
                    mapper = AccountFunction.getInstance();
                    accs = accountManager.getAccounts();
                    temp = new Account[1];
                    // A null account array jumps to the fallback below instead of reaching the
                    // mapping step.
                    if ((accs != null ? 1 : 0) == 0) {
                        break missing;
                    }
                } else {
                    sign = DigestConfig.MD5;
                    mapper = AccountFunction.getInstance();
                    accs = accountManager.getAccounts();
                    temp = new Account[0];
                    if ((accs != null ? 45 : 33) == 33) {
                        break missing;
                    }
                }
                int found = counter;
                int foundAnd = found & 101;
                // The and/or/xor terms add up to found + 101, so position becomes (counter + 101)
                // mod 128.
                int foundSum = ((found | 101) & ~foundAnd) + (foundAnd << 1);
                position = foundSum % 128;
                int foundParity = foundSum % 2;
                break resolved;
            }
            int absent = position;
            int absentXor = absent & ~35 | ~absent & 35;
            int absentCarry = (absent & 35) << 1;
            // Xor plus shifted carry is plain addition, so counter becomes (position + 35) mod
            // 128.
            int absentSum = (absentXor ^ absentCarry) + ((absentCarry & absentXor) << 1);
            counter = absentSum % 128;
            int absentParity = absentSum % 2;
            // From here accs holds either the fetched array or the fallback, so transformArray
            // always gets a non-null array.
            accs = temp;
        }
        // Each account becomes a group of strings through AccountFunction, and the groups are
        // joined into one flat sequence.
        Iterable fields = FlatteningIterable.flatten(TransformingIterable.transformArray(mapper, accs));
        // The TreeSet sorts the strings and drops duplicates. Account order therefore cannot
        // change the digest, and a string that appears twice, such as a shared type or a name
        // equal to a type, counts once.
        TreeSet set = new TreeSet<>();
        Iterator it = fields.iterator();
        int a2 = counter;
        int and1 = a2 & 19;
        // and1 + ((a2 ^ 19) | and1) is (a2 & 19) + (a2 | 19), which equals a2 + 19.
        int sum = and1 + (a2 ^ 19 | and1);
        position = sum % 128;
        int flag2 = sum % 2;
        // Drains the flattened iterator into the set. Each pass also sets counter from position,
        // first to position + 53 and then to position + 77.
        while ((it.hasNext() ? 77 : 6) == 77) {
            int a1 = position;
            int step = (a1 & 54) + (a1 | 54) - 1;
            counter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                set.add(it.next());
                int a = 15 / 0;
            } else {
                set.add(it.next());
            }
            int a3 = position;
            int o1 = a3 & 77;
            int sum2 = o1 + (a3 ^ 77 | o1);
            counter = sum2 % 128;
            int f2 = sum2 % 2;
        }
        // The sorted set is digested under the MD5 config chosen above.
        byte[] digested = FileDigests.digestStrings(sign, set);
        // encodeBase64 returns unchunked ASCII bytes, which become the returned string.
        String result = new String(org.apache.commons.codec.binary.Base64.encodeBase64(digested));
        int a15 = counter;
        int x15 = a15 & ~117 | ~a15 & 117;
        int shl15 = (a15 & 117) << 1;
        // Equals counter + 117, which is stored in position.
        int sum15 = (x15 ^ shl15) + ((shl15 & x15) << 1);
        position = sum15 % 128;
        if ((sum15 % 2 != 0 ? 1 : zero) == 1) {
            throw null;
        }
        return result;
    }

    private AccountHashSupplier(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Wraps the manager in a new supplier. The mixing below works out to position + 107, which is
     * stored in counter.
     */
    static Supplier<String> create(AccountManager accountManager) {
        AccountHashSupplier supplier = new AccountHashSupplier(accountManager);
        int a1 = position;
        int mixed = (a1 ^ 108) + ((a1 & 108) << 1);
        // ~mixed + 2*mixed is mixed - 1, and mixed is a1 + 108.
        int pos2 = ~mixed + ((mixed & ~0) << 1);
        counter = pos2 % 128;
        if ((pos2 % 2 == 0 ? 80 : 81) == 80) {
            throw null;
        }
        return supplier;
    }

    // name and type of an account, empty where missing
    static Iterable accountFields(Account account) {
        int current = position;
        int left = (current | 57) << 1;
        int right = -(current & ~57 | ~current & 57);
        // left + right is 2*(current | 57) - (current ^ 57), i.e. current + 57. For example,
        // position 10 gives 67, which is odd, so branch is 39.
        int computed = (left & right) + (left | right);
        counter = computed % 128;
        int branch = computed % 2 == 0 ? 48 : 39;
        String typeValue = "";
        String[] values;
        String name;
        nameCheck: {
            int next;
            // Both branches read account.name the same way; the parity only picks which copy runs.
            if (branch != 48) {
                // Only the first two slots are ever filled, in both branches.
                values = new String[2];
                name = account.name;
                if ((name != null ? 0 : 1) == 0) {
                    // 2*(current | 33) - (current ^ 33) is current + 33.
                    next = ((current | 33) << 1) - (current & ~33 | ~current & 33);
                    counter = next % 128;
                    int parity = next % 2;
                    break nameCheck;
                }
            } else {
                values = new String[2];
                name = account.name;
                if ((name != null ? 16 : 99) == 16) {
                    next = ((current | 33) << 1) - (current & ~33 | ~current & 33);
                    counter = next % 128;
                    int parity = next % 2;
                    break nameCheck;
                }
            }
            int missing = (current & ~109 | ~current & 109) + ((current & 109) << 1);
            counter = missing % 128;
            int missingParity = missing % 2;
            // A missing name is stored as "", so the first slot never holds null.
            name = "";
        }
        values[0] = name;
        String accountType = account.type;
        // A present type is kept as is. An absent one leaves typeValue at "" from its initializer.
        if ((accountType != null ? 1 : 5) != 5) {
            current += 118;
            int sum = ~current + ((current & ~0) << 1);
            int reduced = sum % 128;
            counter = reduced;
            if ((sum % 2 == 0 ? 29 : 24) != 24) {
                throw null;
            }
            // (reduced ^ 92) + 2*(reduced & 92) - 1 is reduced + 91.
            int mixed = ((reduced ^ 92) + ((reduced & 92) << 1) + 0 - 1);
            position = mixed % 128;
            int mixedParity = mixed % 2;
            typeValue = accountType;
        } else {
            int next = ((current | 103) << 1) - (current ^ 103);
            counter = next % 128;
            int parity = next % 2;
        }
        values[1] = typeValue;
        // Arrays.asList gives a fixed-size list backed by values, always [name, type] in that
        // order.
        List list = Arrays.asList(values);
        int latest = counter;
        int and = latest & 103;
        int or = latest | 103;
        // and | or is or, and or ^ and is latest ^ 103, so last is latest + 103.
        int last = ((and | or) << 1) - (or ^ and);
        position = last % 128;
        if ((last % 2 != 0 ? 17 : 95) != 95) {
            throw null;
        }
        return list;
    }
}
