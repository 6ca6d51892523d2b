/*
 * Stand-in for the host framework's login or basic field.
 */
package kd.ebg.egf.common.model.bank.login;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankLoginConfig {
    private final String key;
    private final MultiLangEnumBridge name;
    private final MultiLangEnumBridge description;
    private final String defaultValue;
    private boolean password;
    private boolean integerPort;

    public BankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge description, String defaultValue) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.defaultValue = defaultValue;
    }

    public BankLoginConfig set2password() {
        password = true;
        return this;
    }

    public BankLoginConfig set2IntegerPort() {
        integerPort = true;
        return this;
    }

    public String getKey() {
        return key;
    }

    public boolean isPassword() {
        return password;
    }

    public boolean isIntegerPort() {
        return integerPort;
    }

    @Override
    public String toString() {
        return key + " " + name + " " + description + " \"" + defaultValue + "\" password=" + password + " integerPort="
                + integerPort;
    }
}
