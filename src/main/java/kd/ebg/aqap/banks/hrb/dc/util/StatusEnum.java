/*
 * The bank's business codes, sent as bsnCode and as the first field of a request's header.
 */
package kd.ebg.aqap.banks.hrb.dc.util;

public enum StatusEnum {
    // 交易明细查询
    DETAIL_INFO("CBE002");

    private final String code;

    StatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
