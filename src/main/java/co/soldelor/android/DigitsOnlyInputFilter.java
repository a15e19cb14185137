/*
 * Input filter that accepts an edit only when every inserted character is a digit from 0 to 9.
 * Returning null keeps the proposed text unchanged.
 */
package co.soldelor.android;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class DigitsOnlyInputFilter implements InputFilter{

    final LeadForm form;

    DigitsOnlyInputFilter(LeadForm form){
        this.form = form;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
           for (int i = start; i < end; i++) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                // A single non-digit discards the whole insertion, not just that character. For
                // example, pasting "12a" inserts nothing.
                return "";
            }
        }
        return null;
    }
}
