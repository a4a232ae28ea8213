/*
 * Filters each edit to a text field so it holds only digits and one decimal point, at most two
 * digits after the point, and a value no larger than Integer.MAX_VALUE. Returning an empty string
 * rejects the inserted text, and any other return value replaces it.
 */
package com.misatia.uomanage.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//输入自动保留两位小数点
public class DecimalInputFilter implements InputFilter {
    //限制仅仅可以输入数字和小数点
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //输入的字符
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning empty lets it go through unchanged.
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        //已经输入过就走这里
        if(destText.contains(".")){
            //是否不符合规则
            if(!matcher.matches()){
                return "";
            //符合规则
            }else{
                // Once the text already contains a point, a second one is refused.
                if(".".equals(sourceText)){
                    return "";
                }
            }
            int index = destText.indexOf(".");
            // Measures how far past the point the edit lands. For example, dest "1.23" with the
            // point at 1 and the cursor at 4 gives 3, so the digit is refused.
            int length = dend - index;
            //保留两位小数
            if(length > 2){
                return dest.subSequence(dstart, dend);
            }

        }else{
            //还未输入过就走这里
            //不是小数点和数字就返回空
            if(!matcher.matches()){
                return "";
            }else{
                //首位输入小数点或0时补成"0."
                if(".".equals(sourceText) || "0".equals(sourceText)){
                    if(TextUtils.isEmpty(destText)){
                        // Typing "." or "0" into an empty field inserts "0." instead.
                        return "0.";
                    }
                }
            }
        }
        double value;
        try {
            // Parses the current text followed by the new input; for example, "12.5" plus "3"
            // gives 12.53. Any parse failure rejects the input.
            value = Double.parseDouble(destText+sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        // A value above Integer.MAX_VALUE returns the replaced span, so the inserted characters
        // are dropped.
        if (value > Integer.MAX_VALUE) {
            //返回之前输入的值
            return dest.subSequence(dstart, dend);
        } else {
            //否则返回输入后的值,dest.subSequence(dstart, dend)表示归零后的原始值，sourceText为新输入的值
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }
}
