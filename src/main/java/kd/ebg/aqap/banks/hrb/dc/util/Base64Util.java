/*
 * Encodes a request for the bank: its bytes in the request charset, GZIP-compressed, in Base64.
 */
package kd.ebg.aqap.banks.hrb.dc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import kd.ebg.egf.common.context.RequestContextUtils;

/**
 * Needs RequestContextUtils.setRequest to have set the charset first; BankServer.decode reverses
 * the steps.
 */
public class Base64Util {
    public static String compressDataAndEncode(String data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The GZIP trailer is written when the stream closes at the end of the try, so the bytes
        // are read only after it.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data.getBytes(RequestContextUtils.getCharset()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
