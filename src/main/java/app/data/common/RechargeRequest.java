/*
 * Collects one recharge's fields in a single shared object through setters, so the values one
 * screen sets are the ones another reads when the request goes out; a second recharge overwrites
 * the first.
 */
package app.data.common;

/**
 * The recharge that the PIN dialog sends. One instance serves the whole app.
 */
public class RechargeRequest {
    private static final RechargeRequest instance = new RechargeRequest();
    /**
     * Fields start null and keep their last value until set again; user, key, number, amount, type
     * and opcode match ApiService.recharge's parameters in order.
     */
    private String user, key, number, amount, type, opcode, pincode;

    public static RechargeRequest getInstance() {
        return instance;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpcode() {
        return opcode;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
