/*
 * Queries an account's transaction details from the bank in pages of 50. pack builds an XML
 * request, prefixes it with a pipe-delimited header, and hands the text to Base64Util for
 * encoding. parse splits the bank's pipe-delimited reply, checks the status code, and reads the
 * XML that follows the first '#'. It then turns each list entry into a DetailInfo. The two methods
 * share the inherited currentPage and lastPage state. pack starts currentPage at "1"; parse
 * advances it by PAGE_SIZE and sets lastPage false only while the bank's total still reaches the
 * new start position.
 */
package kd.ebg.aqap.banks.hrb.dc.service.detail;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.hrb.dc.HrbMetaDataImpl;
import kd.ebg.aqap.banks.hrb.dc.util.Base64Util;
import kd.ebg.aqap.banks.hrb.dc.util.StatusEnum;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.datetime.DateUtil;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.apache.commons.lang3.StringUtils;
import org.jdom2.Element;

public class DetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(DetailImpl.class);

    /**
     * PAGE_SIZE serves both as the requested row count and as the step added to the start
     * position, so successive requests begin at records 1, 51, 101 and so on.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Only this status code in the first pipe field of the reply is treated as success.
     */
    private static final String COMMON_SUCCESS = "0000000";

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        // All detail requests go to this path as XML, with the charset taken from the request
        // context so it matches the encoding used in pack and parse.
        factory.setUri("/corplink/httpAccess");
        factory.setHttpHeader("Content-Type", "text/xml;charset=" + RequestContextUtils.getCharset());
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        BankAcnt acnt = bankDetailRequest.getAcnt();
        Optional.ofNullable(acnt).orElseThrow(EBServiceException::new);
        Optional.ofNullable(acnt.getAccNo()).orElseThrow(EBServiceException::new);

        // This operator value appears twice in the request: as cstNo inside the XML and as the
        // second field of the plain-text header.
        String custNo = RequestContextUtils.getBankParameterValue(HrbMetaDataImpl.CUST_NO);

        Element bankData = new Element("BankData");
        Element opReq = new Element("opReq");
        JDomUtils.addChild(bankData, opReq);
        JDomUtils.addChild(opReq, "bsnCode", StatusEnum.DETAIL_INFO.getCode());
        // The serial number is the current time in milliseconds.
        JDomUtils.addChild(opReq, "serialNo", String.valueOf(new Date().getTime()));
        JDomUtils.addChild(opReq, "reqTime", DateUtil.formatDate(new Date(), "yyyyMMddHHmmss"));
        Element reqParam = new Element("ReqParam");
        JDomUtils.addChild(opReq, reqParam);
        JDomUtils.addChild(reqParam, "cstNo", custNo);
        JDomUtils.addChild(reqParam, "accountNo", acnt.getAccNo());
        LocalDate startDate = bankDetailRequest.getStartDate();
        LocalDate endDate = bankDetailRequest.getEndDate();
        // Both dates are sent in compact yyyyMMdd form, while the reply's dates are parsed as
        // yyyy-MM-dd.
        JDomUtils.addChild(reqParam, "beginDate", startDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        JDomUtils.addChild(reqParam, "endDate", endDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        String bankCurrency = bankDetailRequest.getBankCurrency();
        // A blank request currency falls back to "01".
        if (StringUtils.isBlank(bankCurrency)) {
            bankCurrency = "01";
        }
        JDomUtils.addChild(reqParam, "currencyType", bankCurrency);
        //获取翻页起始位置，首次查询传1
        String currentPage = this.getCurrentPage();
        // When no page position is set yet, this is the first request. Storing "1" here is what
        // lets parse read the position back as an integer.
        if (StringUtils.isBlank(currentPage)) {
            currentPage = "1";
            this.setCurrentPage(currentPage);
        }
        JDomUtils.addChild(reqParam, "turnPageBeginPos", currentPage);
        JDomUtils.addChild(reqParam, "turnPageShowNum", String.valueOf(PAGE_SIZE));
        // The XML is serialized in the request charset. The header fields are then joined with '|'
        // and closed with '#', the same separator parse uses to find the XML in the reply. The log
        // shows the text before encoding.
        String message = JDomUtils.root2String(bankData, RequestContextUtils.getCharset());
        message = StatusEnum.DETAIL_INFO.getCode() + "|" + custNo + "|1106|#" + message;
        logger.info("交易明细查询报文原文:{}", message);
        return Base64Util.compressDataAndEncode(message);
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String response) {
        // Starting from true means every early return (the no-data code, an error, or an empty
        // total) ends paging. Only the check further down reopens it.
        setLastPage(true);
        // The position is advanced before the reply is examined, so the comparison below uses the
        // next request's start: "1" becomes "51". This relies on pack having stored a numeric
        // position.
        setCurrentPage(String.valueOf(Integer.parseInt(this.getCurrentPage()) + PAGE_SIZE));
        // The reply is handled as plain text. Pipe field 0 is the status code, and field 1 is the
        // message used on failure.
        String[] res = response.split("\\|");
        String code = res[0];
        if (!StringUtils.equals(code, COMMON_SUCCESS)) {
            // This code returns an empty response instead of throwing, and lastPage stays true.
            if ("EBCBE005".equalsIgnoreCase(code)) {
                //未找到对应明细信息
                return new EBBankDetailResponse(Lists.newArrayList());
            }
            // Any other non-success code is logged and rethrown with the bank's message, so the
            // whole query fails.
            String msg = res[1];
            logger.error("查询交易失败，错误码{}，错误信息{}", code, msg);
            throw EBExceiptionUtil.serviceException(
                    String.format(ResManager.loadKDString("查询交易明细失败，银行返回信息为%s。", "DetailImpl_0",
                            "ebg-aqap-banks-hrb-dc", new Object[0]), msg));
        }
        // Only the text after the first '#' is parsed as XML; the header before it is ignored.
        String xmlResult = response.substring(response.indexOf("#") + 1);
        Element root = JDomUtils.string2Root(xmlResult, RequestContextUtils.getCharset());
        Element opRep = JDomUtils.getChildElementNotNull(root, "opRep");
        Element opResult = JDomUtils.getChildElementNotNull(opRep, "opResult");
        String turnPageTotalNum = JDomUtils.getChildTextNotNull(opResult, "turnPageTotalNum");
        // A blank or "0" total returns no rows and leaves lastPage true.
        if (StringUtils.isBlank(turnPageTotalNum) || turnPageTotalNum.equals("0")) {
            logger.info("明细查询返回记录为空");
            return new EBBankDetailResponse(Lists.newArrayList());
        }
        //查询下一页
        if (StringUtils.isNotBlank(turnPageTotalNum) && Integer.parseInt(turnPageTotalNum) >= Integer.parseInt(this.getCurrentPage())) {
            this.setLastPage(false);
        }
        Element list = JDomUtils.getChildElementNotNull(opResult, "list");
        List<Element> children = list.getChildren();
        String acNo = JDomUtils.getChildTextNotNull(opRep, "accountNo");
        // The account number in the reply must equal the queried one exactly, otherwise no rows
        // from this page are returned.
        if (!StringUtils.equals(acNo, bankDetailRequest.getAcnt().getAccNo())) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行返回账号与查询账号不符。",
                    "DetailImpl_1", "ebg-aqap-banks-hrb-dc", new Object[0]));
        }
        List<DetailInfo> details = new ArrayList<>(children.size());
        children.forEach(transElement -> {
            // Required fields are read through getChildTextNotNull with a localized field label.
            // Optional ones such as purpose and erpFlowNo use getChildText.
            String dcFlag = JDomUtils.getChildTextNotNull(transElement, "DCFlag", ResManager.loadKDString("借贷标记", "DetailImpl_2", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String partnerAccNo = JDomUtils.getChildTextNotNull(transElement, "partnerAccNo", ResManager.loadKDString("对方账号", "DetailImpl_3", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String partnerAccName = JDomUtils.getChildTextNotNull(transElement, "partnerAccName", ResManager.loadKDString("对方户名", "DetailImpl_4", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String partnerAccOpenBank = JDomUtils.getChildTextNotNull(transElement, "partnerAccOpenBank", ResManager.loadKDString("对方行名", "DetailImpl_5", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String transDate = JDomUtils.getChildTextNotNull(transElement, "transferDate", ResManager.loadKDString("交易日期", "DetailImpl_6", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String transTime = JDomUtils.getChildTextNotNull(transElement, "transferTime", ResManager.loadKDString("交易时间", "DetailImpl_7", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String tranAmt = JDomUtils.getChildTextNotNull(transElement, "tranAmt", ResManager.loadKDString("交易金额", "DetailImpl_8", "ebg-aqap-banks-hrb-dc", new Object[0]));
            String balanceStr = JDomUtils.getChildTextNotNull(transElement, "balance", ResManager.loadKDString("余额", "DetailImpl_9", "ebg-aqap-banks-hrb-dc", new Object[0]));
            JDomUtils.getChildText(transElement, "transDesc");
            String purpose = JDomUtils.getChildText(transElement, "purpose");
            // Each DetailInfo takes the queried currency, blank as "01"; purpose is its explanation.
            DetailInfo.Builder builder = DetailInfo.builder().setAccNo(acNo)
                    .setCurrency(StringUtils.defaultIfBlank(bankDetailRequest.getBankCurrency(), "01"))
                    .setOppAccNo(partnerAccNo)
                    .setOppAccName(partnerAccName)
                    .setOppBankName(partnerAccOpenBank)
                    .setExplanation(purpose);
            // "C" puts the amount on the credit side and "D" on the debit side, with zero on the
            // other. Any other flag throws and discards the whole page.
            switch (dcFlag) {
                case "C":
                    builder.setCreditAmount(new BigDecimal(tranAmt));
                    builder.setDebitAmount(BigDecimal.ZERO);
                    break;
                case "D":
                    builder.setCreditAmount(BigDecimal.ZERO);
                    builder.setDebitAmount(new BigDecimal(tranAmt));
                    break;
                default:
                    throw EBExceiptionUtil.serviceException(
                            String.format(ResManager.loadKDString("返回了未知的借贷标志。", "DetailImpl_10",
                                    "ebg-aqap-banks-hrb-dc", new Object[0]), dcFlag));
            }
            // Balance is set only when present and non-blank; tranAmt, by contrast, is always
            // parsed as a BigDecimal.
            if (StringUtils.isNotBlank(balanceStr)) {
                builder.setBalance(new BigDecimal(balanceStr));
            }
            builder.setTransDate(LocalDate.parse(transDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            // The transaction time joins the date and time strings, for example "yyyy-MM-dd" plus
            // "HH:mm:ss", so both must match these patterns exactly or parsing throws.
            builder.setTransTime(LocalDateTime.parse(transDate + " " + transTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            // The raw transaction element is kept as structured JSON through MatchRule.
            builder.setJsonMap(MatchRule.getInstance().getDetailJsonWithStructuredData(transElement));
            // The bank detail number comes from the optional erpFlowNo element.
            builder.setBankDetailNo(JDomUtils.getChildText(transElement, "erpFlowNo"));
            details.add(builder.build());
        });
        return new EBBankDetailResponse(details);
    }

    @Override
    public boolean isSupportPage() {
        // Returning true marks this query as paged, which is what makes the currentPage and
        // lastPage handling in pack and parse take effect.
        return true;
    }

    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        // Business code identifying this detail query service.
        return "CBE002";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询交易明细", "DetailImpl_11", "ebg-aqap-banks-hrb-dc", new Object[0]);
    }
}
