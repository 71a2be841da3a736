package com.selletec.taxitotripDriver.tools;

import android.content.Context;

import com.selletec.taxitotripDriver.R;

public class OrdersTools {

    /**
     * The currency sign followed by the amount with two decimals, e.g. "€12.50".
     */
    public static String getAmount(Context context, String amount) {
        return context.getString(R.string.currency) + UserInfo.decimalFormatTwo(amount);
    }
}
