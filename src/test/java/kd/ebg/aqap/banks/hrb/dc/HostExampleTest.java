/*
 * The detail query job: the example's query against the bank's stand-in, over two pages.
 */
package kd.ebg.aqap.banks.hrb.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bank.BankServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Writes 60 CSV rows for account A1, starts BankServer on them, and runs HostExample.query over
 * the whole range. Pages hold 50 rows, so the 60 details must come back in order over two
 * requests, each field mapped from its column.
 */
class HostExampleTest {
    @Test
    void queriesEveryDetailOverTwoPages(@TempDir Path dir) throws Exception {
        List<String> lines = new ArrayList<>();
        lines.add("accountNo,transferDate,transferTime,DCFlag,tranAmt,balance,partnerAccNo,partnerAccName,"
                + "partnerAccOpenBank,purpose,erpFlowNo");
        for (int i = 0; i < 60; i++) {
            // Row i falls on December 1 + i/25 at 10:(i%25) and is a credit when i is even. It
            // moves i+1 and leaves a balance of 1000+i. For example, row 27 is a debit of 28 on
            // December 2 at 10:02, with balance 1027 and flow number F27.
            lines.add(String.format("A1,2026-12-%02d,10:%02d:00,%s,%d,%d,B1,N,B,P,F%d",
                    1 + i / 25, i % 25, i % 2 == 0 ? "C" : "D", i + 1, 1000 + i, i));
        }
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = BankServer.start(0, Files.write(dir.resolve("details.csv"), lines));
        try {
            HrbMetaDataImpl metaData = new HrbMetaDataImpl();
            metaData.baseConfigInit();
            LocalDate day = LocalDate.of(2026, 12, 1);
            List<DetailInfo> details = HostExample.query(metaData, "http://localhost:" + server.getAddress().getPort(),
                    "op01", new BankDetailRequest(new BankAcnt("A1"), day, day.plusDays(2), "14"));
            assertEquals(60, details.size());
            for (int i = 0; i < 60; i++) {
                DetailInfo detail = details.get(i);
                BigDecimal amount = BigDecimal.valueOf(i + 1);
                assertEquals(i % 2 == 0 ? amount : BigDecimal.ZERO, detail.get("creditAmount"));
                assertEquals(i % 2 == 0 ? BigDecimal.ZERO : amount, detail.get("debitAmount"));
                assertEquals(BigDecimal.valueOf(1000 + i), detail.get("balance"));
                assertEquals(day.plusDays(i / 25), detail.get("transDate"));
                assertEquals(day.plusDays(i / 25).atTime(10, i % 25), detail.get("transTime"));
                assertEquals("F" + i, detail.get("bankDetailNo"));
                assertEquals("14", detail.get("currency"));
                // jsonMap holds the row's elements with their text in CSV header order, so joining
                // its keys and values rebuilds the header and the row line.
                JsonObject json = JsonParser.parseString((String) detail.get("jsonMap")).getAsJsonObject();
                assertEquals(lines.get(0), String.join(",", json.keySet()));
                assertEquals(lines.get(i + 1), json.entrySet().stream().map(entry -> entry.getValue().getAsString())
                        .collect(Collectors.joining(",")));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
