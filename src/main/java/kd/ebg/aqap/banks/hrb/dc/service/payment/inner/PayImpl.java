/*
 * The inner-bank payment service, with no bank exchange yet.
 */
package kd.ebg.aqap.banks.hrb.dc.service.payment.inner;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/**
 * Identifies a service to the host by developer, business code and localised description.
 */
public class PayImpl implements IBankService {
    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        return "PAY_INNER";
    }

    @Override
    public String getBizDesc() {
        // Key PayImpl_0 keeps this apart from the outer-bank PayImpl in the same module, which
        // uses PayImpl_1.
        return ResManager.loadKDString("行内转账", "PayImpl_0", "ebg-aqap-banks-hrb-dc", new Object[0]);
    }
}
