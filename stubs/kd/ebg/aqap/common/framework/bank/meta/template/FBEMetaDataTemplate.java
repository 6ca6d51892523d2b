/*
 * Stand-in for the host framework's bank metadata template.
 */
package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.List;

/**
 * Stores protocol, time-out, charset, name and version ID for the getters; the short name, version
 * name, description and key names are discarded.
 */
public abstract class FBEMetaDataTemplate {
    private String exchangeProtocol;
    private int timeOut;
    private String charSet;
    private String bankName;
    private String bankVersionID;

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public void setExchangeProtocol(String exchangeProtocol) {
        this.exchangeProtocol = exchangeProtocol;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public void setBankShortName(String bankShortName) {
    }

    public void setBankVersionName(String bankVersionName) {
    }

    public void setDescription(String description) {
    }

    public void setKeyNames(List<String> keyNames) {
    }

    public String getExchangeProtocol() {
        return exchangeProtocol;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getCharSet() {
        return charSet;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }
}
