/*
 * The rules that the detail query rests on, through DetailImpl.pack and parse.
 */
package kd.ebg.aqap.banks.hrb.dc.service.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bank.BankServer;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.hrb.dc.HrbMetaDataImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.jupiter.api.Test;

/**
 * Drives one DetailImpl per test through pack and parse. It checks the packed header and XML, how
 * error codes and malformed rows are handled, and how turnPageTotalNum sets the paging state.
 */
class DetailImplTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 1);
    /**
     * A blank currency still packs as currencyType 01, as packSendsTheQuery expects.
     */
    private static final BankDetailRequest REQUEST = new BankDetailRequest(new BankAcnt("A1"), DAY, DAY.plusDays(2), " ");

    private final DetailImpl detail = new DetailImpl();

    /**
     * JUnit builds a new instance per test, so the context with charset UTF-8 and customer op01 is
     * set before each test.
     */
    DetailImplTest() {
        RequestContextUtils.setRequest("UTF-8", Collections.singletonMap(HrbMetaDataImpl.CUST_NO, "op01"));
    }

    /**
     * Builds a one-row success reply, resetting the page position to 1 first so that every call
     * starts from the first page.
     */
    private List<DetailInfo> parse(String account, int total, String dcFlag, String balance) {
        detail.setCurrentPage("1");
        return detail.parse(REQUEST, String.format("0000000|ok|#<BankData><opRep><accountNo>%s</accountNo><opResult>"
                + "<turnPageTotalNum>%d</turnPageTotalNum><list><row><DCFlag>%s</DCFlag><partnerAccNo/><partnerAccName/>"
                + "<partnerAccOpenBank/><transferDate>2026-12-01</transferDate><transferTime>09:00:00</transferTime>"
                + "<tranAmt>5</tranAmt><balance>%s</balance></row></list></opResult></opRep></BankData>",
                account, total, dcFlag, balance)).getDetails();
    }

    @Test
    void packSendsTheQuery() throws Exception {
        String sent = BankServer.decode(detail.pack(REQUEST));
        // The dates go out as yyyyMMdd, 2026-12-01 to 2026-12-03 becoming 20261201 and 20261203,
        // with a request for 50 rows from position 1.
        assertTrue(sent.matches("(?s)CBE002\\|op01\\|1106\\|#<\\?xml.*<bsnCode>CBE002</bsnCode>.*<cstNo>op01</cstNo>"
                + "<accountNo>A1</accountNo><beginDate>20261201</beginDate><endDate>20261203</endDate><currencyType>01"
                + "</currencyType><turnPageBeginPos>1</turnPageBeginPos><turnPageShowNum>50</turnPageShowNum>.*"), sent);
        assertThrows(EBServiceException.class, () -> detail.pack(new BankDetailRequest(new BankAcnt(null), DAY, DAY, "")));
    }

    @Test
    void errorRepliesEndTheQuery() {
        // A zero total gives no details and ends paging, even though the reply holds a row.
        assertTrue(parse("A1", 0, "C", "1").isEmpty());
        assertTrue(detail.isLastPage());
        // EBCBE005 ends the query with an empty result, while EBCBE002 below is raised with the
        // bank's message.
        assertTrue(detail.parse(REQUEST, "EBCBE005|no details|#").getDetails().isEmpty());
        assertTrue(detail.isLastPage());
        EBServiceException error = assertThrows(EBServiceException.class,
                () -> detail.parse(REQUEST, "EBCBE002|unknown account|#"));
        assertTrue(error.getMessage().contains("unknown account"));
        // A reply for an account other than the request's, or with a DCFlag other than C or D, is
        // rejected.
        assertThrows(EBServiceException.class, () -> parse("A2", 1, "C", "1"));
        assertThrows(EBServiceException.class, () -> parse("A1", 1, "X", "1"));
    }

    @Test
    void pagingStopsAtTheTotalAndABlankBalanceIsLeftOut() {
        // A total of 50 fits the first page of 50, so that page is the last; a blank balance
        // yields null.
        assertNull(parse("A1", 50, "D", " ").get(0).get("balance"));
        assertTrue(detail.isLastPage());
        parse("A1", 51, "C", "1");
        assertFalse(detail.isLastPage());
        // With 51 rows the next position becomes 51, the first row after 1 + 50.
        assertEquals("51", detail.getCurrentPage());
    }
}
