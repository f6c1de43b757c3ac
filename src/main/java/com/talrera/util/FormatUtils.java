package com.talrera.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.talrera.view.span.CustomVerticalCenterSpan;
import com.ruibin.szqq.R;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

    /**
     * 验证收货人姓名
     *
     * @param name
     * @return
     */
    public static String checkReceiveNameCorrect(String name) {
        String pattern = "^[\u4e00-\u9fa5]+(·[\u4e00-\u9fa5]+)*$";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(name);
        if (!m.matches()) {
            return App.mContext.getString(R.string.rp);
        }
        int length = name.length();
        if (length < 2 || length > 25) {
            return App.mContext.getString(R.string.rp);
        }

        return "";
    }

    public static void copyText(Context app, String text, boolean tip) {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(app.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Label", text);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        if (tip) {
            ToastUtil.show("文字已复制到剪切板");
        }
    }

    public static String countdown15Day(long checkoutTimeSpan) {
        long leftTime = checkoutTimeSpan * 1000 + 15 * 24 * 3600 * 1000 - System.currentTimeMillis();
        leftTime = Math.max(0L, leftTime);
        int day = (int) (leftTime / (24 * 3600 * 1000));
        if (day == 0) {
            return "今天过期";
        } else {
            return "" + (day + 1) + "天后过期";
        }
    }

    public static String countdownDay(long checkoutTimeSpan, long serverTime) {
        long leftTime = checkoutTimeSpan * 1000 - serverTime;
        leftTime = Math.max(0L, leftTime);
        long day = Math.round(leftTime / (24 * 3600 * 1000f));
        if (day == 0) {
            return "今";
        } else {
            return "" + (day);
        }
    }

    public static String countdownDayForPiece(long leftTime) {
        if (leftTime <= 0) return "即将过期";
        int day = (int) (Math.max(0L, leftTime) / (24 * 3600));
        if (day == 0) return "即将过期";
        return day + "天后过期";
    }

    public static void formatTextViewStyle(TextView tv, String baseString,
                                           String contentColor, float contentSize,
                                           String... formatStrings) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(baseString)) {
            return;
        }
        if (formatStrings.length <= 0) {
            return;
        }

        SpannableString spannableString = new SpannableString(baseString);
        for (String s : formatStrings) {
            if (!TextUtils.isEmpty(s) && baseString.contains(s)) {
                int formatStart = baseString.indexOf(s);
                int formatEnd = formatStart + s.length();
                if (TextUtils.equals(s, "A") || TextUtils.equals(s, "B")
                        || TextUtils.equals(s, "C") || TextUtils.equals(s, "D")) {
                    ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                            Color.parseColor(contentColor));
                    spannableString
                            .setSpan(textColorSpan, formatStart, formatEnd,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(App.dip2px(contentSize)),
                            formatStart, formatEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                } else {
                    spannableString.setSpan(
                            new CustomVerticalCenterSpan(App.dip2px(contentSize),
                                    contentColor), formatStart, formatEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        tv.setText(spannableString);
    }

    public static String getGoldenFormat(double golden) {
        String goldenNum = APPUtils.subZeroAndDot(String.valueOf(golden));
        if (golden > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            goldenNum = df.format(golden / 1000) + "k";
        }
        return goldenNum;
    }

    /**
     * 昵称尾部加星号
     *
     * @return
     */
    public static String getNicknameTailStar(String source, int start) {
        if (TextUtils.isEmpty(source)) {
            return "";
        } else if (source.length() >= start) {
            return source.substring(0, 2) + "***";
        } else {
            return source;
        }
    }

    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    public static String getPayType(String type) {
        String payType = "微信支付";
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals("miniweixin", type)) {
                payType = "微信小程序";
            } else if (TextUtils.equals("alipay", type)) {
                payType = "支付宝支付";
            }
        }
        return payType;
    }

    /**
     * * 功能：将字符串内 索引 为期望项的 以 * 替换，并且返回新字符串
     *
     * @param content 原始字符串
     * @param start   期望项最小索引
     * @param end     期望项最大索引
     * @return
     */
    public static String getStarString(String content, int start, int end) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String starStr = "";
        if (start < content.length() && start >= 0 && end < content.length() && end >= 0) {
            if (start >= end) {
                return content;
            }
            for (int i = start; i < end; i++) {
                starStr = starStr + "*";
            }
            content = content.substring(0, start) + starStr + content.substring(end, content.length());
        }
        return content;
    }

    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();

        // 参数length，表示生成几位随机数
        for (int i = 0; i < length; i++) {

            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            // 输出字母还是数字
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 输出是大写字母还是小写字母
                int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (random.nextInt(26) + temp);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    public static String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("0.00");
        String orderBy = dFormat.format(num);
        return APPUtils.keepTwoDecimal(orderBy);
    }

    public static boolean isAfterToday(long date) {
        Date currentTime = new Date();
        String timenew = transformToDateY_M_D_H_M_S(date);
        DateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date001 = null;
        try {
            date001 = formatter.parse(timenew);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date001.after(currentTime);
    }

    public static String transformToDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String time = formatter.format(date);
        return time;
    }

    public static String transformToDateH_M(long data) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(data);
    }

    public static String transformToDateH_M_S(long data) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        return df.format(data);
    }

    public static String transformToDateMD(long data) {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd");
        return df.format(data);
    }

    public static String transformToDateMD2(long data) {
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        return df.format(data);
    }

    public static String transformToDateMDHM(long data) {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd HH:mm");
        return df.format(data);
    }

    public static String transformToDateMDHMWord(long data) {
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        return df.format(data);
    }

    public static String transformToDateM_D(long data) {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd");
        return df.format(data);
    }

    public static String transformToDateYMD(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        return df.format(data);
    }

    public static String transformToDateYMDHM(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return df.format(data);
    }

    public static String transformToDateYMDHMS(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return df.format(data);
    }

    public static String transformToDateYMDHMSPoint(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return df.format(data);
    }

    public static String transformToDateYMDHMSSlash(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return df.format(data);
    }

    public static String transformToDateYMDHMorMDHM(long data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(data));

        Calendar calendarCa = Calendar.getInstance();
        calendarCa.setTime(new Date());

        SimpleDateFormat df;
        if (calendar.get(Calendar.YEAR) == calendarCa.get(Calendar.YEAR)) {
            df = new SimpleDateFormat("MM.dd HH:mm");
        } else {
            df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        }

        return df.format(data);
    }

    public static String transformToDateYMD_(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        return df.format(data);
    }

    public static String transformToDateYMD__(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(data);
    }

    public static String transformToDateYMD_hm(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return df.format(data);
    }

    public static String transformToDateY_M_D(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(data);
    }

    public static String transformToDateY_M_DHm(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(data);
    }

    public static String transformToDateY_M_D_2(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(data);
    }

    public static String transformToDateY_M_D_H_M_S(long data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(data);
    }

    public static String transformToDate_ymd_ymd(long s, long e) {
        s = s * 1000L;
        e = e * 1000L;
        return transformToDateYMDHM(s) + "-" + transformToDateYMDHM(e);
    }

    public static String transformToLeBi(String geb) {
        return "0";
    }

    /**
     * 去除字符串尾部的空白字符
     */
    public static CharSequence trimFrom(CharSequence source) {
        int beginIndex = source.length() - 1;
        while (beginIndex > 0) {
            if (!isWhitespace(source.charAt(beginIndex)))
                break;
            beginIndex--;
        }
        beginIndex += 1;
        return source.subSequence(0, beginIndex);
    }

    public static boolean verifyPassword(Context activity, String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入6～16位的密码");
            return false;
        }

        if (pwd.length() < 6) {
            ToastUtils.show("密码至少为6位");
            return false;
        }

        if (pwd.length() > 16) {
            ToastUtils.show("密码不能超过16位");
            return false;
        }

        String pattern = "^([0-9]|[a-zA-Z]){6,16}$";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(pwd);
        if (!m.matches()) {
            ToastUtils.show("密码格式不正确");
            return false;
        }

        return true;
    }

    public static boolean verifyPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String pattern = "[1][3-9]\\d{9}";

        return phone.matches(pattern);
    }

    private static boolean isWhitespace(char c) {
        switch (c) {
            case ' ':
            case '\t':
            case '\n':
            case '\u000B': // VT
            case '\f':
            case '\r':
            case '\u0085': // NEL
            case '\u1680': // OGHAM SPACE MARK
            case '\u2028': // LINE SEPARATOR
            case '\u2029': // PARAGRAPH SEPARATOR
            case '\u205f': // MMSP
            case '\u3000': // IDEOGRAPHIC SPACE
                return true;
            case '\u2007': // FIGURE SPACE
                return false;
            default:
                return ('\u2000' <= c && c <= '\u200a');
        }
    }


    public static boolean addrSpecial(String addr) {
        String arr = "^(?=.*?[\u4E00-\u9FA5])[\\d\u4E00-\u9FA5 \\-a-zA-Z\\[\\]\\<\\>\\{\\}\\(\\)\\_\\,\\.\\。\\，]+";

        return addr.matches(arr);
    }

    public static String getPurchaseItemType(int chargeType) {
        if (chargeType == 5) {
            return "monthCard";
        } else if (chargeType == 4) {
            return "card";
        } else if (chargeType == 6) {
            return "holdMachineCoin";
        } else {
            return "coin";
        }
    }

    /**
     * 判断是否是今天
     *
     * @param second 秒
     * @return
     */
    public static boolean isToday(long second) {

        String nowTime = transformToDateY_M_D(System.currentTimeMillis());
        String sendTime = transformToDateY_M_D(second * 1000);
        if (sendTime.toString().equals(nowTime.toString())) {
            return true;
        } else {
            return false;
        }
    }
}
