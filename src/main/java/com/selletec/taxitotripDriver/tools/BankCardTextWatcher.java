/*
 * Rewrites the field after every edit as its digits alone, with a space after every fourth digit,
 * dropping any other character. For example, typing "6222a02" leaves "6222 02".
 */
package com.selletec.taxitotripDriver.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits, e.g. "6222 0212 3456".
 */
public class BankCardTextWatcher implements TextWatcher {
    private boolean formatting;

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The s.replace call below runs this watcher again; the flag makes that inner call return
        // at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Skips the replace when the text is already grouped, so an unchanged field is not
        // rewritten.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
    }
}
