/*
 * Decodes URL-encoded form text as UTF-8, falling back to the input instead of throwing.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 网页表单里经 URL 编码的值的解码
 */
public class UrlUtil {

    public static String getURLDecoderString(String text) {
        if (text == null) {
            return "";
        }
        try {
            // '+' becomes a space and %XX escapes become UTF-8 bytes, so "a%20b+c" decodes to "a b
            // c".
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as a trailing "%" lands here and the text comes back
            // unchanged.
            return text;
        }
    }
}
