/*
 * Regex checks that compile their pattern on every call and use matches(), so the whole input must
 * fit, not only part of it.
 */
package com.midelia.zhwy.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {
    public static boolean matcher(String pattern, String input) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        return m.matches();

    }

    public static boolean matcherNumberAndAlphabet(String input) {

        Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");

        Matcher m = p.matcher(input);
        return m.matches();
    }

    public static boolean matcherNumber(String input) {

        // The * lets an empty string pass: "" gives true, "12a" false.
        Pattern p = Pattern.compile("^[0-9]*$");

        Matcher m = p.matcher(input);
        return m.matches();
    }
}
