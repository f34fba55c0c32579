/*
 * Converts infrared code bit strings, chosen by format number, into spaced human-readable "full
 * codes" with hex summaries in brackets. For some formats it then builds a pair of toggle variants
 * joined by "&", and parses such lines back into byte arrays. getFullCode produces the text,
 * getToggleFullCode expects that exact text because it edits characters at fixed positions, and
 * getNewFullCode strips the bracketed part before rebuilding bytes. The private parse helper turns
 * each bit group into zero-padded uppercase hex.
 */
package com.hzy.tvmao.ir.encode;

public class IrProtocolUtil {
    /**
     * With reverse false the string is reversed first, so its first character becomes least
     * significant; with reverse true it is read as written. The radix must be 2, 4 or 16, because
     * any other value leaves bitLen at 0 and the length division fails.
     */
    private static String parse(String bitstr, int radix /*2/4/16，2进制 4进制 16进制*/, boolean reverse) {
        if (!reverse) {
            bitstr = new StringBuilder(bitstr).reverse().toString();
        }
        // For example, parse("00011", 2, true) parses to 3 and gives "3" here before padding.
        String str = Long.toHexString(Long.parseLong(bitstr.toString(), radix)).toUpperCase();
        int bitLen = 4;
        if (radix == 2) {
            bitLen = 4;
        } else if (radix == 4) {
            bitLen = 2;
        } else if (radix == 16) {
            bitLen = 1;
        } else {
            bitLen = 0;
        }

        // bitLen is how many input digits make one hex digit, so targetLen is the rounded-up hex
        // width: 5 binary digits give 5/4 = 1, plus 1 for the remainder, so 2.
        int targetLen = bitstr.length() / bitLen;
        if (bitstr.length() % bitLen != 0) {
            targetLen++;
        }

        // Pads on the left to targetLen, so the "3" above becomes "03" and groups keep a fixed
        // width.
        if (str.length() < targetLen) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < targetLen - str.length(); i++) {
                sb.append('0');
            }
            return sb.append(str).toString();
        } else {
            return str.substring(0, targetLen);
        }
    }

    /**
     * Returns null when the digits fail a format's pattern, and returns them unchanged for any
     * format without a case.
     */
    public static String getFullCode(int format, String digits) {
        switch (format) {
            case 2:
            case 17: {
                StringBuilder str17 = new StringBuilder();
                // Formats 2 and 17 expect at least 32 bits with no pattern check, so a shorter
                // digits throws StringIndexOutOfBoundsException.
                for (int i = 0; i < 4; i++) {
                    // Each 8-bit group is read least-significant-bit first: "10000000" reverses to
                    // "00000001", which gives "01"; the four groups are joined by spaces, and
                    // setLength drops the trailing one.
                    String line = digits.substring(i * 8, (i + 1) * 8);
                    str17.append(parse(line, 2, false)).append(' ');
                }
                str17.setLength(str17.length() - 1);
                return str17.toString();
            }
            case 42: {
                //校验
                if (!digits.matches("1[01]{13}")) return null;

                String start = digits.substring(0, 2);
                String h = digits.substring(2, 3);
                String custom1 = digits.substring(3, 8);
                String custom = parse(custom1, 2, true);
                String key1 = digits.substring(8, 14);
                String key = parse(key1, 2, true);

                return start + " " + h + " " + custom1 + " " + key1 + " [" + custom + " " + key + "]";
            }
            case 152: {
                //校验
                if (!digits.matches("1[01]{20}")) return null;

                // Twenty-one bits: lead bit, 3-bit custom, end bit, then two 8-bit keys. The first
                // builder keeps the raw groups, and the second repeats them with custom and keys
                // in hex, and is appended inside the brackets.
                StringBuilder str152_1 = new StringBuilder();
                StringBuilder str152_2 = new StringBuilder();

                str152_1.append(digits.charAt(0)).append(' ');//引导更
                str152_2.append(digits.charAt(0)).append(' ');

                String custom1 = digits.substring(1, 4);
                String custom = parse(custom1, 2, true);
                str152_1.append(custom1).append(' ');//时钟
                str152_2.append(custom).append(' ');
                str152_1.append(digits.charAt(4));//结束更
                str152_2.append(digits.charAt(4));

                for (int i = 0; i < 2; i++) {
                    String currLine1 = digits.substring(5 + 8 * i, 5 + 8 * (i + 1));
                    String currLine2 = parse(currLine1, 2, true);
                    str152_1.append(' ').append(currLine1); //key
                    str152_2.append(' ').append(currLine2);
                }
                str152_1.append(" [").append(str152_2).append(']');
                return str152_1.toString();
            }
            case 47:
                //校验
            case 1005: {
                // Format 47 falls through to 1005, so both accept any 11 bits (no leading 1
                // required) laid out as start(1) toggle(1) custom(3) key(6).
                if (!digits.matches("[01]{11}")) return null;

                String key_start = digits.substring(0, 1);
                String toggle = digits.substring(1, 2);
                String custom1 = digits.substring(2, 5);
                String custom = parse(custom1, 2, true);
                String key1 = digits.substring(5, 11);
                String key = parse(key1, 2, true);

                return key_start + " " + toggle + " " + custom1 + " " + key1 + " [" + custom + " " + key + "]";
            }
            case 820: {
                //校验
                if (!digits.matches("1[01]{14}")) return null;

                String start = digits.substring(0, 2);
                String h = digits.substring(2, 3);
                String custom1 = digits.substring(3, 8);
                String custom = parse(custom1, 2, true);
                String keyTmp = digits.substring(8, 14);
                String f = digits.substring(14, 15);
                String key = parse(keyTmp, 2, true);

                return start + " " + h + " " + custom1 + " " + keyTmp + " " + f + " [" + custom + " " + key + "]";
            }
            case 417: {
                //校验
                if (!digits.matches("1[01]{19}")) return null;

                StringBuilder str417_1 = new StringBuilder();
                StringBuilder str417_2 = new StringBuilder();

                String start = digits.substring(0, 2);
                str417_1.append(start).append(' ');
                String a = digits.substring(2, 3);
                str417_1.append(a).append(' ');

                String custom1 = digits.substring(3, 8);
                String custom = parse(custom1, 2, true);
                str417_1.append(custom1);
                str417_2.append(custom);

                for (int i = 0; i < 2; i++) {
                    String currLine1 = digits.substring(8 + 6 * i, 8 + 6 * (i + 1));
                    String currLine2 = parse(currLine1, 2, true);
                    str417_1.append(' ').append(currLine1); //key
                    str417_2.append(' ').append(currLine2);
                }
                str417_1.append(" [").append(str417_2).append(']');
                return str417_1.toString();
            }
            case 172: {
                //校验
                if (!digits.matches("[01]{12}")) return null;

                StringBuilder str172_1 = new StringBuilder();
                StringBuilder str172_2 = new StringBuilder();

                String line0 = digits.substring(0, 4);
                String line1 = parse(line0, 2, true);
                str172_1.append(line0).append(' ');
                str172_2.append(line1).append(' ');

                line0 = digits.charAt(4) + " ";
                str172_1.append(line0);

                line0 = digits.substring(5, 12);
                line1 = parse(line0, 2, true);
                str172_1.append(line0);
                str172_2.append(line1);

                str172_1.append(" [").append(str172_2).append(']');
                return str172_1.toString();
            }
            case 362: {
                //校验
                if (!digits.matches("1[01]{36}")) return null;

                StringBuilder str362_1 = new StringBuilder();

                String start = digits.substring(0, 1);
                str362_1.append(start).append(' ');

                String custom1 = digits.substring(1, 4);
                String custom = parse(custom1, 2, true);
                str362_1.append(custom).append(' ');

                str362_1.append(digits.charAt(4));//结束更

                for (int i = 0; i < 4; i++) {
                    String currLine1 = digits.substring(5 + 8 * i, 5 + 8 * (i + 1));
                    String currLine2 = parse(currLine1, 2, true);
                    str362_1.append(' ').append(currLine2);
                }
                return str362_1.toString();
            }
            case 492: {
                //校验
                if (!digits.matches("[0-3]{16}")) return null;

                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();
                String four = digits.substring(0, 12);
                sb.append(four).append(' ');
                four = parse(four, 4, true);
                sb1.append(four).append(' ');

                four = digits.substring(12, 16);
                sb.append(four);
                four = parse(four, 4, true);
                sb1.append(four);

                sb.append(" [").append(sb1).append(']');
                return sb.toString();
            }
            default:
                return digits;
        }
    }

    /**
     * Expects text produced by getFullCode and writes "0" then "1" at the toggle position,
     * whatever the bit was, giving "off&on"; formats without a case return null.
     */
    public static String getToggleFullCode(int format, String fullCode) {
        switch (format) {
            case 47:
            case 1005:
                // In "k t ccc kkkkkk [...]" the toggle bit sits at index 2.
                return fullCode.substring(0, 2) + "0" + fullCode.substring(3) + "&" +
                        fullCode.substring(0, 2) + "1" + fullCode.substring(3);
            case 42:
            case 417:
            case 820:
                // These formats start with a 2-bit group and a space, so the single h or a bit
                // sits at index 3.
                return fullCode.substring(0, 3) + "0" + fullCode.substring(4) + "&" +
                        fullCode.substring(0, 3) + "1" + fullCode.substring(4);
            case 152:
                // In "s ccc e kkkkkkkk kkkkkkkk [s c e ...]" the end bit sits at index 6, and its
                // bracketed copy at index 31 (the hex custom is one character), so both copies are
                // flipped together.
                return fullCode.substring(0, 6) + "0" + fullCode.substring(7, 31) + "0" + fullCode.substring(32) + "&" +
                        fullCode.substring(0, 6) + "1" + fullCode.substring(7, 31) + "1" + fullCode.substring(32);
            case 172:
                // In "xxxx y xxxxxxx" the single bit sits at index 5.
                return fullCode.substring(0, 5) + "0" + fullCode.substring(6) + "&" +
                        fullCode.substring(0, 5) + "1" + fullCode.substring(6);
        }
        return null;
    }

    /**
     * Bracketed hex is removed with a non-greedy match, and the split keeps at most two "&"
     * variants, so the result has one or two byte arrays; formats without a case return null.
     */
    public static byte[][] getNewFullCode(int formatNum, String line) throws Exception {
        String[] fullLines;
        switch (formatNum) {
            case 42: {
                fullLines = line.replaceAll("\\[.*?\\]", "").trim().split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String thisLine = fullLines[i].trim();
                    // A line not matching the spaced layout throws, which aborts the whole
                    // conversion.
                    if (!thisLine.matches("[0,1]{2} [0,1] [0,1]{5} [0,1]{6}")) {
                        throw new Exception("格式不对");
                    }
                    String curr = thisLine.replaceAll("\\s+", "");
                    String hex = curr.substring(0, 8);
                    // The 6 key bits are padded to a byte: "11 0 00101 100001" gives 11000101 =
                    // 0xC5 and 10000100 = 0x84.
                    String key = curr.substring(8) + "00";
                    ret[i] = new byte[]{(byte) Integer.parseInt(hex, 2), (byte) Integer.parseInt(key, 2)};
                }
                return ret;
            }
            case 47: {
                fullLines = line.replaceAll("\\[.*?\\]", "").trim().split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String thisLine = fullLines[i].trim();
                    if (!thisLine.matches("[0,1] [0,1] [0,1]{3} [0,1]{6}")) {
                        throw new Exception("格式不对");
                    }
                    // Each bit becomes one base-4 digit, and a "2" is appended, so 12 digits give
                    // three 4-digit bytes; "101010000112" gives 68, 64 and 22.
                    String curr = thisLine.replaceAll("\\s+", "") + "2";
                    byte[] tmp = new byte[3];
                    for (int j = 0; j < 3; j++) {
                        String content = curr.substring(4 * j, 4 * (j + 1));
                        tmp[j] = (byte) (Integer.parseInt(content, 4));
                    }
                    ret[i] = tmp;
                }
                return ret;
            }
            case 1005: {
                // No pattern check here; the compacted bits must reach at least 8 characters, and
                // the remainder is padded with five zeros into the second byte.
                fullLines = line.split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String curr = fullLines[i].replaceAll("\\[.*?\\]", "").replaceAll("\\s+", "");
                    String hex = curr.substring(0, 8);
                    String key = curr.substring(8) + "00000";
                    ret[i] = new byte[]{(byte) Integer.parseInt(hex, 2), (byte) Integer.parseInt(key, 2)};
                }
                return ret;
            }
            case 417: {
                fullLines = line.replaceAll("\\[.*?\\]", "").trim().split("&", 2);

                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String thisLine = fullLines[i].trim();
                    if (!thisLine.matches("[0,1]{2} [0,1] [0,1]{5} [0,1]{6} [0,1]{6}")) {
                        throw new Exception("格式不对");
                    }
                    String curr = thisLine.replaceAll("\\s+", "");
                    // A "2" marker is inserted after the first 8 bits and "000" is appended,
                    // giving 24 base-4 digits, which read as 6 bytes.
                    curr = curr.substring(0, 8) + "2" + curr.substring(8) + "000";

                    byte[] tmp = new byte[6];
                    for (int j = 0; j < 6; j++) {
                        String content = curr.substring(4 * j, 4 * (j + 1));
                        tmp[j] = (byte) (Integer.parseInt(content, 4));
                    }
                    ret[i] = tmp;
                }
                return ret;
            }
            case 820: {
                fullLines = line.split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String curr = fullLines[i].replaceAll("\\[.*?\\]", "").replaceAll("\\s+", "");
                    String hex = curr.substring(0, 8);
                    // Fifteen bits give one 8-bit byte plus the remaining 7 bits padded with one
                    // zero.
                    String key = curr.substring(8) + "0";
                    ret[i] = new byte[]{(byte) Integer.parseInt(hex, 2), (byte) Integer.parseInt(key, 2)};
                }
                return ret;
            }
            case 152: {
                fullLines = line.split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String thisLine = fullLines[i].replaceAll("\\[.*?\\]", "").trim();
                    if (!thisLine.matches("[0,1] [0,1]{3} [0,1] [0,1]{8} [0,1]{8}")) {
                        throw new Exception("格式不对");
                    }
                    String curr = thisLine.replaceAll("\\s+", "");
                    // Builds 22 hex digits: a leading "4", lead and custom bits, the end bit
                    // mapped to "2" or "3", and the 16 key bits; each pair becomes one of 11
                    // bytes, so key bits "01" give 1 and "10" give 16.
                    curr = "4" + curr.substring(0, 4)
                            + (curr.charAt(4) == '0' ? "2" : "3")
                            + curr.substring(5);

                    byte[] ret2 = new byte[11];
                    for (int k = 0; k < 11; k++) {
                        String tmp = curr.substring(2 * k, 2 * (k + 1));
                        ret2[k] = (byte) Integer.parseInt(tmp, 16);
                    }
                    ret[i] = ret2;
                }
                return ret;
            }
            case 172: {
                fullLines = line.replaceAll("\\[.*?\\]", "").trim().split("&", 2);
                byte[][] ret = new byte[fullLines.length][];
                for (int i = 0; i < fullLines.length; i++) {
                    String thisLine = fullLines[i].trim();
                    if (!thisLine.matches("[0,1]{4} [0,1] [0,1]{7}")) {
                        throw new Exception("格式不对");
                    }
                    // Twelve bits plus "2000" give 16 base-4 digits, which read as 4 bytes.
                    String curr = thisLine.replaceAll("\\s+", "") + "2000";
                    byte[] tmp = new byte[4];

                    for (int j = 0; j < 4; j++) {
                        String content = curr.substring(4 * j, 4 * (j + 1));
                        tmp[j] = (byte) (Integer.parseInt(content, 4));
                    }
                    ret[i] = tmp;
                }
                return ret;
            }
        }
        return null;
    }
}
