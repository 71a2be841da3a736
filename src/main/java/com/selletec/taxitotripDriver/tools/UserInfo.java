package com.selletec.taxitotripDriver.tools;

import java.util.Locale;

public class UserInfo {

    /**
     * The amount with two decimals and a point, whatever the locale; text that is no number reads
     * as 0.
     */
    public static String decimalFormatTwo(String amount) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        return String.format(Locale.US, "%.2f", value);
    }
}
