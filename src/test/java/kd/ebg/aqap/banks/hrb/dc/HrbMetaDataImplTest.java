/*
 * The registration job: what the host reads of HrbMetaDataImpl once it has been initialised.
 */
package kd.ebg.aqap.banks.hrb.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.ebg.aqap.banks.hrb.dc.service.detail.DetailImpl;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

import org.junit.jupiter.api.Test;

/**
 * Checks the IDs, the login and basic fields in order, that the registered services carry seven
 * distinct business codes, and the fields of the detail unique rule in their order.
 */
class HrbMetaDataImplTest {
    @Test
    void registersTheBank() throws Exception {
        HrbMetaDataImpl metaData = new HrbMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        assertEquals("HRB_DC HTTP UTF-8",
                metaData.getBankVersionID() + " " + metaData.getExchangeProtocol() + " " + metaData.getCharSet());

        // Login fields are read by position, so CUST_NO must stay first and PASSWORD second.
        List<BankLoginConfig> login = metaData.getBankLoginBanksConfig();
        assertEquals("CUST_NO", login.get(0).getKey());
        assertEquals("PASSWORD", login.get(1).getKey());
        assertTrue(login.get(1).isPassword());
        BankLoginConfig signPort = metaData.getBasicConfigSupplement().get(0);
        assertEquals("signPort", signPort.getKey());
        assertTrue(signPort.isIntegerPort());

        // Codes are keyed by class, so seven distinct values mean no two services share a code.
        Map<Class<?>, String> codes = new HashMap<>();
        for (Class<? extends IBankService> type : metaData.getBizImplClasses()) {
            codes.put(type, type.newInstance().getBizCode());
        }
        assertEquals(7, new HashSet<>(codes.values()).size());
        // DetailImpl must carry the detail query's business code.
        assertEquals("CBE002", codes.get(DetailImpl.class));

        // Comparing keySet().toString() also fixes the iteration order, so the rule's map must
        // iterate in exactly this order.
        assertEquals("[accNo, transferDate, transferTime, DCFlag, tranAmt, balance]",
                metaData.getDetailUniqueRule().keySet().toString());
    }
}
