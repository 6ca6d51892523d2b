/*
 * Stand-in for the host framework's request context, set by the host (the example).
 */
package kd.ebg.egf.common.context;

import java.util.Map;

public class RequestContextUtils {
    private static String charset;
    private static Map<String, String> bankParameters;

    public static void setRequest(String requestCharset, Map<String, String> requestBankParameters) {
        charset = requestCharset;
        bankParameters = requestBankParameters;
    }

    public static String getBankParameterValue(String key) {
        return bankParameters.get(key);
    }

    public static String getCharset() {
        return charset;
    }
}
