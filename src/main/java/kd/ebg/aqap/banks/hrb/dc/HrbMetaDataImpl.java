/*
 * Registers the Harbin Bank direct-connect channel with the framework. It sets the transport
 * settings and the bank's identity, the login fields operators fill in, the business service
 * classes packaged for this bank, and the fields that identify a unique transaction detail. The
 * CUST_NO constant declared here is also read by the detail query, which fetches the configured
 * value at request time and places it into outgoing messages.
 */
package kd.ebg.aqap.banks.hrb.dc;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.hrb.dc.service.balance.TodayBalanceImpl;
import kd.ebg.aqap.banks.hrb.dc.service.detail.DetailImpl;
import kd.ebg.aqap.banks.hrb.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.hrb.dc.service.payment.inner.PayImpl;
import kd.ebg.aqap.banks.hrb.dc.service.payment.inner.QueryPayImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

/**
 * 哈尔滨银行直联版元数据定义
 */
public class HrbMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    /**
     * Login-parameter key for the enterprise operator. DetailImpl reads its configured value
     * through RequestContextUtils.getBankParameterValue and uses it both as cstNo and in the
     * message header.
     */
    public static final String CUST_NO = "CUST_NO";
    public static final String OPERATOR = "OPERATOR";
    /**
     * Login-parameter key whose value is the string "PASSWORD". getBankLoginBanksConfig registers
     * it as a password-type field.
     */
    public static final String PASSWORD = "PASSWORD";

    @Override
    public void baseConfigInit() {
        // Every service of this bank communicates over HTTP with UTF-8 text. DetailImpl builds its
        // content type and its XML encoding from the request charset.
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("UTF-8");
    }

    @Override
    public void metaDataInit() {
        setBankName(ResManager.loadKDString("哈尔滨银行", "HrbMetaDataImpl_0", "ebg-aqap-banks-hrb-dc", new Object[0]));
        setBankVersionID("HRB_DC");
        setBankShortName("HRB");
        setBankVersionName(ResManager.loadKDString("哈尔滨银行直联版", "HrbMetaDataImpl_1", "ebg-aqap-banks-hrb-dc", new Object[0]));
        setDescription(ResManager.loadKDString("哈尔滨银行", "HrbMetaDataImpl_0", "ebg-aqap-banks-hrb-dc", new Object[0]));
        // An empty list is passed, so no key names are declared for this bank.
        setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<BankLoginConfig> getBasicConfigSupplement() {
        // Adds one extra basic setting, signPort, with an empty default. set2IntegerPort restricts
        // the value to an integer port.
        return Lists.newArrayList(
                // 签名服务器端口配置项
                BankLoginConfigUtil.getMlBankLoginConfig("signPort",
                        new MultiLangEnumBridge("签名服务器端口", "HrbMetaDataImpl_2", "ebg-aqap-banks-hrb-dc"),
                        "", false, false).set2IntegerPort()
        );
    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        // Operators configure two values per bank login: the operator login name under CUST_NO,
        // with a help text, and the login password under PASSWORD, which set2password marks as a
        // password field.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig(CUST_NO, new MultiLangEnumBridge("企业操作员", "HrbMetaDataImpl_3", "ebg-aqap-banks-hrb-dc"),
                        new MultiLangEnumBridge("在网上银行的各种级别操作员的登录名，转账交易限定为操作复核员。",
                                "HrbMetaDataImpl_4", "ebg-aqap-banks-hrb-dc"), ""),
                BankLoginConfigUtil.getMlBankLoginConfig(PASSWORD, new MultiLangEnumBridge("操作员网银登录密码。", "HrbMetaDataImpl_5", "ebg-aqap-banks-hrb-dc"))
                        .set2password());
    }

    /**
     * The outer-payment PayImpl and QueryPayImpl share simple names with the imported
     * inner-payment classes. That is why they are written with fully qualified names; importing
     * them would clash.
     */
    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // 配置所有需要打包的业务类，关联具体的银行逻辑。
        return Lists.newArrayList(TodayBalanceImpl.class,
                DetailImpl.class,
                PayImpl.class,
                kd.ebg.aqap.banks.hrb.dc.service.payment.outer.PayImpl.class,
                QueryPayImpl.class,
                kd.ebg.aqap.banks.hrb.dc.service.payment.outer.QueryPayImpl.class,
                PretreatmentImpl.class);
    }

    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        // An empty list means this bank supplies no custom batch sequence ID creator.
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        // An empty list means this bank supplies no custom detail sequence ID creator.
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // A new BankBusinessConfig instance is created on every call.
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // The combination of these six detail fields, all compared as strings, identifies a
        // transaction. LinkedHashMap keeps them in insertion order, from accNo through balance.
        Map<String, String> result = new LinkedHashMap<>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("transferDate", DetailUniqueTypeEnum.STRING.getType());
        result.put("transferTime", DetailUniqueTypeEnum.STRING.getType());
        result.put("DCFlag", DetailUniqueTypeEnum.STRING.getType());
        result.put("tranAmt", DetailUniqueTypeEnum.STRING.getType());
        result.put("balance", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }
}
