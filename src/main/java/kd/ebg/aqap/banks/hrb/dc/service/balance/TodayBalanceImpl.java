/*
 * The balance-of-today service, with no bank exchange yet.
 */
package kd.ebg.aqap.banks.hrb.dc.service.balance;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/**
 * Identifies a service to the host by developer, business code and localised description.
 */
public class TodayBalanceImpl implements IBankService {
    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        // Must differ from every other service's code, because HrbMetaDataImplTest expects seven
        // distinct ones.
        return "BALANCE_TODAY";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询当日余额", "TodayBalanceImpl_0", "ebg-aqap-banks-hrb-dc", new Object[0]);
    }
}
