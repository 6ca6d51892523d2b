/*
 * Stand-in for the host framework's factory of login and basic fields.
 */
package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class BankLoginConfigUtil {
    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue,
            boolean required, boolean readOnly) {
        return new BankLoginConfig(key, name, null, defaultValue);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name,
            MultiLangEnumBridge description, String defaultValue) {
        return new BankLoginConfig(key, name, description, defaultValue);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name) {
        return new BankLoginConfig(key, name, null, "");
    }
}
