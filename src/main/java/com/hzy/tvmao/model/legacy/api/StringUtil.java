/*
 * Text helpers for display and transport: HTML-to-plain-text conversion, half-width and full-width
 * character mapping, whitespace and non-digit stripping, coloring an @name prefix, and a
 * password-keyed hex encoder. htmlToTextArea chains pToNewline, clearHtmlTags and unescapeHtmlChar
 * in a set order. The methods share no state.
 */
package com.hzy.tvmao.model.legacy.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String removeAllLinkTags(String htmlSource) {
        // Drops opening and closing a tags in either case but keeps the link text between them.
        return htmlSource.replaceAll("</?(a|A)[^>]*>", "");
    }

    private static final String PL = "<p>";
    private static final String PR = "</p>";

    public static String pToNewline(String htmlSource) {
        // Each paragraph start becomes four non-breaking-space entities, which unescapeHtmlChar
        // later turns into plain spaces.
        return htmlSource.replace(PL, "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replace(PR, "\n")
                .replaceAll("<br[ /]*>", "\n");
    }

    /**
     * &amp; is decoded after &lt;, &gt; and &quot;, so "&amp;lt;" ends as the literal text "&lt;"
     * rather than "<".
     */
    public static String unescapeHtmlChar(String currstr) {
        return currstr.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .replace("&nbsp;", " ")
                .replace("&mdash;", "—")
                .replace("&ldquo;", "“")
                .replace("&rdquo;", "”")
                .replace("&#151;", "—");
    }

    public static String htmlToTextArea(CharSequence html) {
        String currstr = html.toString();
        // Paragraph and break tags must become newlines before clearHtmlTags removes all tags.
        // Entities are decoded last so that a decoded "<" is not stripped as part of a tag.
        currstr = pToNewline(currstr);
        currstr = clearHtmlTags(currstr);
        currstr = currstr.replaceAll("\n{2,}", "\n");
        currstr = unescapeHtmlChar(currstr);
        return currstr;
    }

    public static String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space. Characters 65281 to 65374 map down by 65248, e.g.
            // 'Ａ' (65313) becomes 'A' (65).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static String clearHtmlTags(String html) {
        return html.replaceAll("</?[^>]+/?>", "");
    }

    public static SpannableStringBuilder getAtStyleText(String text, int color) {
        int start = text.indexOf('@');
        // The span runs from '@' up to but not including the first ':' after it, e.g. "@tom: hi"
        // colors positions 0 to 4. If either character is missing the text is returned unstyled.
        int end = text.indexOf(':', start);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (start != -1 && end != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    public static String toFullWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Inverse of toDBC: a space becomes 12288 and every other char below 127 moves up by
            // 65248, e.g. 'A' (65) becomes 65313.
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * Output is 16 random hex digits, then two hex digits per source char, then 16 more random
     * digits. An empty or null source or password gives "".
     */
    public static String encrypt(String source, String password) {
        if (null == source || 0 == source.length()) {
            return "";
        }
        int passwordLen;
        if (null == password || 0 == (passwordLen = password.length())) {
            return "";
        }

        Random random = new Random();
        int dataToAppend = random.nextInt(256);
        StringBuffer encrypt = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            dataToAppend = random.nextInt(256);
            encrypt.append(toHexStr(dataToAppend));
        }

        int index = 0;
        for (int i = 0; i < source.length(); i++) {
            // Each char is added to the previous output value, which for the first char is the
            // last random prefix byte, and reduced mod 255. For example, 'a' (97) after 200 gives
            // 297 % 255 = 42.
            int tmp = (((int) source.charAt(i)) + dataToAppend) % 255;
            // The index advances before use, so a password of two or more chars starts at its
            // second char and wraps to the first.
            if (index < passwordLen - 1)
                ++index;
            else
                index = 0;
            int newTmp = tmp ^ ((int) password.charAt(index));
            encrypt.append(toHexStr(newTmp));
            dataToAppend = newTmp;
        }

        for (int i = 0; i < 8; i++) {
            dataToAppend = random.nextInt(256);
            encrypt.append(toHexStr(dataToAppend));
        }

        return encrypt.toString();
    }

    /**
     * Writes the low byte as exactly two uppercase hex digits, e.g. 10 gives "0A" and 200 gives
     * "C8".
     */
    private static String toHexStr(int data) {
        data &= 0xFF;
        byte b = Integer.valueOf(data).byteValue();
        String result = "";
        String tmp = Integer.toString(b >> 4 & 0x0F, 16);
        result += tmp;
        tmp = Integer.toString(b & 0x0F, 16);
        result += tmp;
        return result.toUpperCase();
    }

    public static String replaceBlank(String src) {
        String dest = null;
        if (src != null) {
            // Empty matches of \s* are replaced with nothing, so the effect is removing every
            // whitespace run. Null input gives null.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    public static String stringToInt(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Keeps only ASCII digits and returns them as a string, e.g. "a1b2" gives "12". The result
        // may be empty.
        return m.replaceAll("").trim();
    }
}
