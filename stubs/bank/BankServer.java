/*
 * Stand-in for the bank's server: answers the detail query on loopback from a CSV file whose
 * header names the reply's row elements. Arguments: the port and the CSV file.
 */
package bank;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Serves POSTs on loopback at /corplink/httpAccess and decodes each Base64 GZIP body. For CBE002
 * it takes the CSV rows of the requested account dated within beginDate to endDate and returns
 * turnPageShowNum of them from turnPageBeginPos, with turnPageTotalNum counting every match. Other
 * codes, unknown accounts and empty ranges get error replies.
 */
public class BankServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("bank stand-in on port " + args[0]);
    }

    public static HttpServer start(int port, Path csv) throws IOException {
        List<String> lines = Files.readAllLines(csv);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/corplink/httpAccess", exchange -> {
            byte[] answer = answer(decode(new String(ByteStreams.toByteArray(exchange.getRequestBody()), UTF_8)), lines)
                    .getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String decode(String body) throws IOException {
        byte[] gzip = Base64.getDecoder().decode(body);
        return new String(ByteStreams.toByteArray(new GZIPInputStream(new ByteArrayInputStream(gzip))), UTF_8);
    }

    private static String answer(String request, List<String> lines) {
        String bsnCode = request.split("\\|")[0];
        if (!"CBE002".equals(bsnCode)) {
            return "EBCBE001|unknown business code " + bsnCode + "|#";
        }
        Element reqParam = JDomUtils.string2Root(request.substring(request.indexOf('#') + 1), "UTF-8")
                .getChild("opReq").getChild("ReqParam");
        String accountNo = reqParam.getChildText("accountNo");
        List<String> header = Arrays.asList(lines.get(0).split(","));
        boolean known = false;
        List<String[]> matches = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split(",", -1);
            if (values[header.indexOf("accountNo")].equals(accountNo)) {
                known = true;
                String date = values[header.indexOf("transferDate")].replace("-", "");
                if (date.compareTo(reqParam.getChildText("beginDate")) >= 0
                        && date.compareTo(reqParam.getChildText("endDate")) <= 0) {
                    matches.add(values);
                }
            }
        }
        if (!known) {
            return "EBCBE002|unknown account " + accountNo + "|#";
        }
        if (matches.isEmpty()) {
            return "EBCBE005|no details in the range|#";
        }
        int from = Integer.parseInt(reqParam.getChildText("turnPageBeginPos")) - 1;
        int to = Math.min(matches.size(), from + Integer.parseInt(reqParam.getChildText("turnPageShowNum")));
        Element list = new Element("list");
        for (String[] values : matches.subList(Math.min(from, to), to)) {
            Element row = new Element("row");
            JDomUtils.addChild(list, row);
            for (int i = 0; i < header.size(); i++) {
                JDomUtils.addChild(row, header.get(i), values[i]);
            }
        }
        Element opResult = new Element("opResult").addContent(
                new Element("turnPageTotalNum").setText(String.valueOf(matches.size()))).addContent(list);
        Element opRep = new Element("opRep").addContent(new Element("accountNo").setText(accountNo)).addContent(opResult);
        return "0000000|ok|#" + JDomUtils.root2String(new Element("BankData").addContent(opRep), "UTF-8");
    }
}
