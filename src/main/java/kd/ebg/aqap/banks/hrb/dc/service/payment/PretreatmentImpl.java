/*
 * The payment pretreatment service, with no bank exchange yet.
 */
package kd.ebg.aqap.banks.hrb.dc.service.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/**
 * Identifies a service to the host by developer, business code and localised description.
 */
public class PretreatmentImpl implements IBankService {
    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        // Must stay distinct among the registered services; HrbMetaDataImplTest counts seven
        // different codes.
        return "PAY_PRETREATMENT";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("付款预处理", "PretreatmentImpl_0", "ebg-aqap-banks-hrb-dc", new Object[0]);
    }
}
