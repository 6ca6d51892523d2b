/*
 * Does the host's part: registers the bank, then queries details from the bank at an address.
 * Arguments: address, operator, account, start and end dates (yyyy-MM-dd), optional currency.
 */
package kd.ebg.aqap.banks.hrb.dc;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.hrb.dc.service.detail.DetailImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * Initialises HrbMetaDataImpl with baseConfigInit and then metaDataInit, prints what the host
 * reads when it registers the bank, and runs one detail query built from the command line. query
 * puts the charset and the operator into the request context, where DetailImpl reads them, and
 * lets DetailImpl fill the connection factory's URI and headers. It then posts one packed request
 * per page to the address and appends the parsed details. The loop repeats while the service
 * supports paging and parse has not marked the last page.
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        HrbMetaDataImpl metaData = new HrbMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        System.out.println(metaData.getBankName() + " " + metaData.getBankVersionID() + " " + metaData.getExchangeProtocol()
                + " " + metaData.getCharSet() + " time-out " + metaData.getTimeOut() + "s");
        System.out.println("basic fields: " + metaData.getBasicConfigSupplement());
        System.out.println("login fields: " + metaData.getBankLoginBanksConfig());
        for (Class<? extends IBankService> type : metaData.getBizImplClasses()) {
            // newInstance needs a public no-argument constructor in each registered service class.
            IBankService service = type.newInstance();
            System.out.println("service: " + service.getBizCode() + " " + service.getBizDesc());
        }
        System.out.println("detail unique rule: " + metaData.getDetailUniqueRule());

        // Dates must be ISO yyyy-MM-dd or LocalDate.parse throws; with only five arguments the
        // currency is null.
        BankDetailRequest request = new BankDetailRequest(new BankAcnt(args[2]), LocalDate.parse(args[3]),
                LocalDate.parse(args[4]), args.length > 5 ? args[5] : null);
        try {
            List<DetailInfo> details = query(metaData, args[0], args[1], request);
            details.forEach(System.out::println);
            System.out.println(details.size() + " details");
        } catch (EBServiceException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    public static List<DetailInfo> query(HrbMetaDataImpl metaData, String address, String operator,
            BankDetailRequest request) throws IOException {
        RequestContextUtils.setRequest(metaData.getCharSet(),
                Collections.singletonMap(HrbMetaDataImpl.CUST_NO, operator));
        DetailImpl detail = new DetailImpl();
        ConnectionFactory factory = new ConnectionFactory();
        detail.configFactory(factory);
        List<DetailInfo> details = new ArrayList<>();
        do {
            HttpURLConnection connection = (HttpURLConnection) new URL(address + factory.getUri()).openConnection();
            // The time-out is in seconds, as the banner shows, so it is scaled to milliseconds for
            // both the connect limit and the read limit.
            connection.setConnectTimeout(metaData.getTimeOut() * 1000);
            connection.setReadTimeout(metaData.getTimeOut() * 1000);
            // Enabling output makes HttpURLConnection send the body as a POST.
            connection.setDoOutput(true);
            factory.getHttpHeaders().forEach(connection::setRequestProperty);
            // pack runs on every pass, after the previous parse has updated the paging state.
            connection.getOutputStream().write(detail.pack(request).getBytes(metaData.getCharSet()));
            // A non-2xx status makes getInputStream throw IOException, which query passes on.
            String response = new String(ByteStreams.toByteArray(connection.getInputStream()), metaData.getCharSet());
            details.addAll(detail.parse(request, response).getDetails());
        } while (detail.isSupportPage() && !detail.isLastPage());
        return details;
    }
}
