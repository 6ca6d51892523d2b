/*
 * The inter-bank payment service, with no bank exchange yet.
 */
package kd.ebg.aqap.banks.hrb.dc.service.payment.outer;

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
        return "PAY_OUTER";
    }

    @Override
    public String getBizDesc() {
        // Key PayImpl_1 keeps this apart from the inner-bank PayImpl in the same module, which
        // uses PayImpl_0.
        return ResManager.loadKDString("跨行转账", "PayImpl_1", "ebg-aqap-banks-hrb-dc", new Object[0]);
    }
}
