/*
 * Holds stateless static helpers for text handling: character-width conversion, stream reading,
 * relative time labels, format checks for phones, passwords, e-mail and money, clipboard access
 * and date comparison. Validators that use a try block return false when the input cannot be
 * matched, while the others let exceptions reach the caller. Some checks, such as the amount
 * checks, also show a toast on failure. Nothing is shared between calls.
 */
package com.evmeren.magicer.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evmeren.magicer.constants.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils implements AppConstants {

    public static String toHalfWidth(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 maps to 32, and any char strictly between 65280 and 65375 is shifted down by
            // 65248, so the range 65281 to 65374 lands on 33 to 126; all other chars are kept.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * 将输入流转换称字符串
     *
     * @param inputStream 输入的流
     * @return 字符串
     */
    public static String readStream(InputStream inputStream) {
        // Stays null when the stream is null or a read throws; otherwise the bytes are decoded
        // with the platform default charset.
        String result = null;
        if (inputStream != null) {
            try {
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                // Decoded once at the end, so a character split across two reads stays whole.
                result = bytes.toString();
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static String formatTimeAgo(Date messageTime) {
        Calendar nowCal = Calendar.getInstance();
        Calendar messageCal = Calendar.getInstance();
        messageCal.setTime(messageTime);

        // Each calendar field is subtracted on its own, not as elapsed time, and the first
        // positive field chosen below sets the label; for example, 10:50 against now 11:05 gives h
        // = 1 and so "1小时前".
        int y = nowCal.get(Calendar.YEAR) - messageCal.get(Calendar.YEAR);
        int m = nowCal.get(Calendar.MONTH) - messageCal.get(Calendar.MONTH);
        int d = nowCal.get(Calendar.DAY_OF_MONTH) - messageCal.get(Calendar.DAY_OF_MONTH);
        int h = nowCal.get(Calendar.HOUR_OF_DAY) - messageCal.get(Calendar.HOUR_OF_DAY);
        int min = nowCal.get(Calendar.MINUTE) - messageCal.get(Calendar.MINUTE);
        int s = nowCal.get(Calendar.SECOND) - messageCal.get(Calendar.SECOND);

        String timeText;
        if (y > 0) {
            timeText = DateFormats.dateFormat.format(messageTime);
        } else if (m > 0) {
            timeText = DateFormats.dateFormat.format(messageTime);
        } else if (d > 6) {
            timeText = DateFormats.dateFormat.format(messageTime);
        } else if (d > 0 && d <= 6) {
            timeText = d + "天前";
        } else if (h > 0) {
            timeText = h + "小时前";
        } else if (min > 0) {
            timeText = min + "分钟前";
        } else if (s > 0) {
            timeText = s + "秒前";
        } else if (s == 0) {
            timeText = "刚刚";
        } else {
            // Reached when every difference is zero or below and s is negative, as happens with a
            // future time; the plain date is shown then.
            timeText = DateFormats.dateFormat.format(messageTime);
        }
        return timeText;
    }


    public static boolean isEmpty(String str) {

        // The literal text "null" also counts as empty, so "null" returns true.
        return str == null || "".equals(str) || "null".equals(str);
    }

    public static String nullToEmpty(String str) {

        return str == null || "".equals(str) || "null".equals(str) ? "" : str;
    }

    public static String prefixWithDash(String str) {
        // For example, "abc" becomes "-abc", while null, "" and "null" become "".
        return str == null || "".equals(str) || "null".equals(str) ? "" : "-" + str;
    }

    public static boolean isMobilePhone(String mobiles) {

        boolean flag = false;
        try {
            // Accepts only 11-character strings starting with 1; a matcher exception, such as one
            // caused by null input, leaves flag false.
            Pattern regex = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$");
            Matcher matcher = regex.matcher(mobiles);
            flag = matcher.matches();
        } catch (Exception ignore) {

        }
        return flag;
    }

    public static boolean isValidPassword(String pwd) {
        boolean pass = false;
        try {

            // Accepts 6 to 20 ASCII letters or digits, with no other characters allowed.
            String regex = "^[a-zA-Z0-9]{6,20}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(pwd);

            pass = matcher.matches();
        } catch (Exception ignore) {

        }
        return pass;
    }

    public static boolean containsDigit(String source) {

        // True if any digit appears anywhere; there is no try block, so exceptions reach the
        // caller.
        Pattern nameptr = Pattern.compile(".*\\d+.*");

        Matcher namematcher = nameptr.matcher(source);

        return namematcher.matches();
    }

    public static boolean isMaskablePhone(String phone) {
        // Needs exactly 11 digits starting with 1, with the second digit from 3 to 8; maskPhone
        // relies on this fixed length.
        return Pattern.compile("^[1][3-8][0-9][0-9][0-9][0-9][0-9]{5}$").matcher(phone).matches();
    }

    public static boolean isPartiallyMaskedPhone(String phone) {

        Pattern pattern =
                Pattern.compile("^(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9])[0-9\\*]{4}[0-9]{4}$");
        return pattern.matcher(phone).matches();

    }

    public static boolean isTelephone(String tel) {
        //带区号：区号以0开头共3-4位，号码5-10位
        Pattern pattern1 = Pattern.compile("^[0][0-9]{2,3}-[0-9]{5,10}$");
        //无区号：6-9位
        Pattern pattern2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");
        // The length picks the form: a string longer than 9 characters must have an area code, as
        // in "010-12345678", while a shorter one must be a plain number such as "1234567".
        if (tel.length() > 9) {
            return pattern1.matcher(tel).matches();
        } else {
            return pattern2.matcher(tel).matches();
        }
    }

    public static String maskPhone(String phone) {

        if (phone == null || !isMaskablePhone(phone)) {
            return "";
        }
        // For example, "13812345678" becomes "138****5678": the first three and last four digits
        // are kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isIdCardNumber(String value) {

        Validator idCardValidator = new Validator(value);
        return idCardValidator.isValid();
    }


    public static String formatMoneyString(String val) {
        String r = "";
        try {
            DecimalFormat myformat = new DecimalFormat();
            myformat.applyPattern("0.00");

            // Pattern "0.00" always gives two decimals and no grouping, so "1234" becomes
            // "1234.00" and "3.456" becomes "3.46"; null or non-numeric text leaves r as "".
            r = myformat.format(Double.parseDouble(val));
        } catch (Exception ignore) {
        }

        return r;
    }

    public static String formatMoney(double val) {
        String r = "";
        try {
            DecimalFormat myformat = new DecimalFormat();
            myformat.applyPattern("0.00");

            r = myformat.format(val);
        } catch (Exception ignore) {
        }

        return r;
    }

    public static boolean checkAmountRange(String amountString, String fieldName) {
        // new BigDecimal is outside any try block, so non-numeric text throws to the caller.
        BigDecimal amount = new BigDecimal(amountString);

        // The valid range is 100000 inclusive to 1000000000 exclusive; 99999.99 shows the
        // lower-bound toast and returns false.
        if (amount.compareTo(new BigDecimal(100000)) < 0) {
            ToastUtil.show(fieldName + "不能小于100,000");

        } else if (amount.compareTo(new BigDecimal(1000000000)) >= 0) {
            ToastUtil.show(fieldName + "需小于1,000,000,000");

        } else {
            return true;
        }
        return false;
    }

    public static boolean checkAmountBelowLimit(String amountString, String fieldName) {
        BigDecimal amount = new BigDecimal(amountString);
        // Only the upper bound is checked here, so zero or negative amounts return true.
        if (amount.compareTo(new BigDecimal(1000000000)) >= 0) {
            ToastUtil.show(fieldName + "需小于1,000,000,000");

        } else {
            return true;
        }
        return false;
    }

    public static void copyToClipboard(String stringToCopy, Context context) {
        // A null string is ignored and shows no toast; other text is trimmed before it is copied.
        if (stringToCopy != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData clipData = ClipData.newPlainText(null, stringToCopy.trim());
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(clipData);
            ToastUtil.show("复制成功，您可以粘帖到任何地方");
        }
    }

    public static String readClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            // Reads only the first item of the primary clip, as text.
            return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        }

        return "";

    }

    public static boolean isEmail(String email) {

        // Local part and domain are word characters, with single -, + or . separators allowed
        // inside the local part and - or . inside the domain, and a dot-led final part is
        // required.
        String regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    public static int indexOfString(String[] arr, String str) {

        int idx = -1;
        // The loop does not stop at a match, so the last match wins; {"a", "b", "a"} searched for
        // "a" gives 2.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(str)) {
                idx = i;
            }
        }
        return idx;
    }

    /**
     * 比较两个日期的先后
     *
     * @param date1   日期1，格式：yyyy-MM-dd
     * @param date2   日期2，格式：yyyy-MM-dd
     * @return 日期1晚于日期2返回1，早于日期2返回-1，相等返回0，解析失败返回1
     */
    public static int compareDates(String date1, String date2) {
        // SimpleDateFormat parses leniently by default, so out-of-range fields roll over into the
        // next unit instead of failing.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date dt1 = myFmt.parse(date1);
            Date dt2 = myFmt.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 1;
    }

    /**
     * 比较两个日期时间的先后
     *
     * @param date1   日期1，格式：yyyy-MM-dd HH:mm
     * @param date2   日期2，格式：yyyy-MM-dd HH:mm，只有日期时按当天00:00计
     * @return 日期1晚于日期2返回1，早于日期2返回-1，相等返回0，解析失败返回1
     */
    public static int compareDateTimes(String date1, String date2) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // A bare yyyy-MM-dd string is 10 characters long; padding it lets the HH:mm pattern parse
        // it.
        if (date2.length() == 10) {
            date2 += " 00:00";
        }
        try {
            Date dt1 = myFmt.parse(date1);
            Date dt2 = myFmt.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 1;
    }
}
