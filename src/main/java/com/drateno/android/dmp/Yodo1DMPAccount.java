/*
 * Holds a player's account as plain mutable fields, and maps gender to a fixed int code for
 * plug-ins that need a number.
 */
package com.drateno.android.dmp;

/**
 * The player's account as the analytics plug-ins read it. Level and age are -100 until set.
 */
public class Yodo1DMPAccount {

    /**
     * Plug-ins read the code from getValue rather than the ordinal, so the codes stay 0, 1 and 2
     * even if the constants are reordered.
     */
    public enum Gender {
        UNKNOWN(0),
        MALE(1),
        FEMALE(2);

        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String accountId;
    private String accountName;
    /**
     * -100 lies outside any real level, so readers can tell an unset level from level 0.
     */
    private int level = -100;
    /**
     * A new account starts as UNKNOWN, so getGender is non-null unless setGender(null) is called.
     */
    private Gender gender = Gender.UNKNOWN;
    private int age = -100;
    private String gameServer;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGameServer() {
        return gameServer;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }
}
