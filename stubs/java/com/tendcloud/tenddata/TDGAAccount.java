/*
 * Stand-in for the TalkingData SDK's account (see TalkingDataGA): one object kept per account id,
 * each setter recorded in the log.
 */
package com.tendcloud.tenddata;

import java.util.HashMap;
import java.util.Map;

public class TDGAAccount {

    public enum AccountType {
        ANONYMOUS, REGISTERED, SINA_WEIBO, QQ, QQ_WEIBO, ND91,
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE10
    }

    public enum Gender {
        UNKNOW, MALE, FEMALE
    }

    private static final Map<String, TDGAAccount> accounts = new HashMap<>();

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static synchronized TDGAAccount setAccount(String accountId) {
        TDGAAccount account = accounts.get(accountId);
        if (account == null) {
            account = new TDGAAccount(accountId);
            accounts.put(accountId, account);
        }
        TalkingDataGA.record("setAccount " + accountId);
        return account;
    }

    private void record(String field, Object value) {
        TalkingDataGA.record("account " + accountId + " " + field + "=" + value);
    }

    public void setAccountType(AccountType accountType) {
        record("accountType", accountType);
    }

    public void setAccountName(String accountName) {
        record("accountName", accountName);
    }

    public void setLevel(int level) {
        record("level", level);
    }

    public void setGender(Gender gender) {
        record("gender", gender);
    }

    public void setAge(int age) {
        record("age", age);
    }

    public void setGameServer(String gameServer) {
        record("gameServer", gameServer);
    }
}
