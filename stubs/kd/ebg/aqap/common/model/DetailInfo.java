/*
 * Stand-in for the host framework's transaction detail: its Builder's values by name.
 */
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records each Builder setter's value under a fixed name in insertion order, and get and toString
 * read those values. build returns the same instance, so later setter calls still change it. A
 * name that was never set gives null.
 */
public class DetailInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public Object get(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final DetailInfo info = new DetailInfo();

        private Builder set(String name, Object value) {
            info.values.put(name, value);
            return this;
        }

        public Builder setAccNo(String accNo) {
            return set("accNo", accNo);
        }

        public Builder setCurrency(String currency) {
            return set("currency", currency);
        }

        public Builder setOppAccNo(String oppAccNo) {
            return set("oppAccNo", oppAccNo);
        }

        public Builder setOppAccName(String oppAccName) {
            return set("oppAccName", oppAccName);
        }

        public Builder setOppBankName(String oppBankName) {
            return set("oppBankName", oppBankName);
        }

        public Builder setExplanation(String explanation) {
            return set("explanation", explanation);
        }

        public Builder setCreditAmount(BigDecimal creditAmount) {
            return set("creditAmount", creditAmount);
        }

        public Builder setDebitAmount(BigDecimal debitAmount) {
            return set("debitAmount", debitAmount);
        }

        public Builder setBalance(BigDecimal balance) {
            return set("balance", balance);
        }

        public Builder setTransDate(LocalDate transDate) {
            return set("transDate", transDate);
        }

        public Builder setTransTime(LocalDateTime transTime) {
            return set("transTime", transTime);
        }

        public Builder setJsonMap(String jsonMap) {
            return set("jsonMap", jsonMap);
        }

        public Builder setBankDetailNo(String bankDetailNo) {
            return set("bankDetailNo", bankDetailNo);
        }

        public DetailInfo build() {
            return info;
        }
    }
}
