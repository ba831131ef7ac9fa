/*
 * Holds the signed-in reseller's fields in one shared object that MainActivity fills from an asset
 * at start; every screen reads the same values, and the balance is the one field with a setter.
 */
package app.data.common;

import java.util.Properties;

/**
 * The signed-in reseller. One instance serves the whole app.
 */
public class AccountInfo {
    private static final AccountInfo instance = new AccountInfo();
    private String username, password, de_pin, balance, mobile;

    public static AccountInfo getInstance() {
        return instance;
    }

    /**
     * Replaces every field at once; a key absent from account comes back null from getProperty.
     */
    public void load(Properties account) {
        username = account.getProperty("username");
        password = account.getProperty("password");
        de_pin = account.getProperty("de_pin");
        balance = account.getProperty("balance");
        mobile = account.getProperty("mobile");
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDe_pin() {
        return de_pin;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMobile() {
        return mobile;
    }
}
