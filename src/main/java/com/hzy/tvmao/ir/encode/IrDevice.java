package com.hzy.tvmao.ir.encode;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns protocol codes into IR time patterns and back, for the remote parameters written by
 * RemoteParamGenerator.genRemoteParams. One remote is current at a time (createRemote), so callers
 * lock on IrDevice.class around createRemote and getTimePattern.
 */
public class IrDevice {
    private static final int[] FORMATS = {42, 820, 417, 47, 1005, 152, 172};
    private static final double TOLERANCE = 0.25;

    /**
     * Parsed remote parameters; durations are signed microseconds (positive mark, negative
     * space).
     */
    private static class Remote {
        int byteNum;
        int mt;
        int frameCount;
        boolean interval;
        int frameTime;
        // pattern form
        int[][] patterns;
        // descriptor form
        int[] zeroCodes;
        int[] oneCodes;
        boolean littleEndian;
        boolean removeTrailerOne;
        int[] leadCodes;
        int[] byteBits;
        List<int[]> delayBlocks;
    }

    private static Remote sRemote;

    /**
     * Keeps the parameters as the current remote; the id is not used.
     */
    public static void createRemote(int id, byte[] params) {
        sRemote = parseRemote(params);
    }

    private static int u8(byte[] p, int i) {
        return p[i] & 0xFF;
    }

    private static int u16(byte[] p, int i) {
        return ((p[i] & 0xFF) << 8) | (p[i + 1] & 0xFF);
    }

    private static Remote parseRemote(byte[] p) {
        Remote r = new Remote();
        boolean patternForm = u8(p, 0) == 1;
        r.byteNum = u8(p, 1);
        r.mt = 1000000 / (u16(p, 2) * 10);
        r.frameCount = Math.max(1, u8(p, 4));
        r.interval = u8(p, 5) == 1;
        r.frameTime = u16(p, 6) * r.mt;
        int pos = 8;
        if (patternForm) {
            int end = pos + 1 + u8(p, pos);
            pos++;
            List<int[]> patterns = new ArrayList<int[]>();
            while (pos < end) {
                int len = u8(p, pos++) / 2;
                int[] pattern = new int[len];
                for (int i = 0; i < len; i++) {
                    // bit 0x80 of the high byte marks a mark (carrier on)
                    boolean mark = (p[pos] & 0x80) != 0;
                    int periods = u16(p, pos) & 0x7FFF;
                    pattern[i] = (mark ? 1 : -1) * periods * r.mt;
                    pos += 2;
                }
                patterns.add(pattern);
            }
            r.patterns = patterns.toArray(new int[0][]);
        } else {
            r.zeroCodes = new int[]{u16(p, pos) * r.mt, -u16(p, pos + 2) * r.mt};
            r.oneCodes = new int[]{u16(p, pos + 4) * r.mt, -u16(p, pos + 6) * r.mt};
            pos += 8;
            r.littleEndian = u8(p, pos++) == 1;
            r.removeTrailerOne = u8(p, pos++) == 1;
            int leadLen = u8(p, pos++) / 2;
            r.leadCodes = new int[leadLen];
            for (int i = 0; i < leadLen; i++, pos += 2) {
                // lead codes alternate mark and space, mark first
                r.leadCodes[i] = (i % 2 == 0 ? 1 : -1) * u16(p, pos) * r.mt;
            }
            r.byteBits = new int[r.byteNum];
            for (int i = 0; i < r.byteNum; i++) {
                r.byteBits[i] = 8;
            }
            int bitLen = u8(p, pos++);
            for (int i = 0; i < bitLen; i += 2, pos += 2) {
                if (u8(p, pos) < r.byteNum) {
                    r.byteBits[u8(p, pos)] = u8(p, pos + 1);
                }
            }
            r.delayBlocks = new ArrayList<int[]>();
            int delayLen = u8(p, pos++);
            int delayEnd = pos + delayLen;
            while (pos < delayEnd) {
                int count = (u8(p, pos++) - 1) / 2;
                // block: [byte index, durations...]; in delay blocks 0x80 marks a space
                int[] block = new int[count + 1];
                block[0] = u8(p, pos++);
                for (int i = 1; i <= count; i++, pos += 2) {
                    boolean space = (p[pos] & 0x80) != 0;
                    block[i] = (space ? -1 : 1) * (u16(p, pos) & 0x7FFF) * r.mt;
                }
                r.delayBlocks.add(block);
            }
        }
        return r;
    }

    /**
     * code[0] is a header byte; the symbols follow MSB first (1 bit each for 2 patterns, 2 bits for
     * 3-4, 4 bits for more). Gives the frame repeated frameCount times as positive microseconds,
     * mark first.
     */
    public static int[] getTimePattern(byte[] code) {
        Remote r = sRemote;
        List<Integer> frame = new ArrayList<Integer>();
        if (r.patterns != null) {
            int bits = symbolBits(r.patterns.length);
            int total = (code.length - 1) * 8;
            for (int s = 0; s < r.byteNum && (s + 1) * bits <= total; s++) {
                int symbol = readBits(code, 8 + s * bits, bits);
                if (symbol < r.patterns.length) {
                    for (int d : r.patterns[symbol]) {
                        append(frame, d);
                    }
                }
            }
        } else {
            for (int d : r.leadCodes) {
                append(frame, d);
            }
            for (int b = 0; b < r.byteNum && b + 1 < code.length; b++) {
                int value = code[b + 1] & 0xFF;
                for (int i = 0; i < r.byteBits[b]; i++) {
                    int bit = r.littleEndian ? (value >> i) & 1 : (value >> (7 - i)) & 1;
                    for (int d : bit == 1 ? r.oneCodes : r.zeroCodes) {
                        append(frame, d);
                    }
                }
                for (int[] block : r.delayBlocks) {
                    if (block[0] == b) {
                        for (int i = 1; i < block.length; i++) {
                            append(frame, block[i]);
                        }
                    }
                }
            }
            if (!r.removeTrailerOne) {
                append(frame, r.oneCodes[0]);
            }
        }
        // pad the last space so the frame lasts the frame time (or add the interval after it)
        int sum = 0;
        for (int d : frame) {
            sum += Math.abs(d);
        }
        int pad = r.interval ? r.frameTime : r.frameTime - sum;
        if (pad > 0) {
            append(frame, -pad);
        }
        int[] result = new int[frame.size() * r.frameCount];
        for (int c = 0; c < r.frameCount; c++) {
            for (int i = 0; i < frame.size(); i++) {
                result[c * frame.size() + i] = Math.abs(frame.get(i));
            }
        }
        return result;
    }

    private static int symbolBits(int patternCount) {
        return patternCount <= 2 ? 1 : patternCount <= 4 ? 2 : 4;
    }

    private static int readBits(byte[] code, int bitPos, int bits) {
        int v = 0;
        for (int i = 0; i < bits; i++) {
            int pos = bitPos + i;
            v = (v << 1) | ((code[pos / 8] >> (7 - pos % 8)) & 1);
        }
        return v;
    }

    /**
     * Adds a signed duration, merging it into the last one of the same sign; a space at the start
     * is dropped.
     */
    private static void append(List<Integer> frame, int d) {
        if (d == 0 || (frame.isEmpty() && d < 0)) {
            return;
        }
        int last = frame.size() - 1;
        if (last >= 0 && (frame.get(last) > 0) == (d > 0)) {
            frame.set(last, frame.get(last) + d);
        } else {
            frame.add(d);
        }
    }

    /**
     * Finds the protocol of a time pattern (positive microseconds, mark first): an IrProtocol with
     * the format and the data bit string that IrProtocolUtil.getFullCode accepts, or null. The
     * first frame is decoded against each format's pattern table.
     */
    public static Object parse(int[] pattern) {
        if (pattern == null || pattern.length == 0) {
            return null;
        }
        // signed runs; the signal ends in silence, so the last space is made endless
        int count = pattern.length % 2 == 0 ? pattern.length : pattern.length + 1;
        int[] runs = new int[count];
        for (int i = 0; i < pattern.length; i++) {
            runs[i] = (i % 2 == 0 ? 1 : -1) * Math.abs(pattern[i]);
        }
        runs[count - 1] = -(Integer.MAX_VALUE / 2);
        for (int format : FORMATS) {
            Remote remote = parseRemote(RemoteParamGenerator.genRemoteParams(38000, format));
            Decoder decoder = new Decoder(remote.patterns, allowedSymbols(format, remote.byteNum), runs);
            if (decoder.decode(0, 0, 0, 0)) {
                String value = toValue(format, decoder.symbols);
                if (IrProtocolUtil.getFullCode(format, value) != null) {
                    IrProtocol protocol = new IrProtocol();
                    protocol.format = format;
                    protocol.value = value;
                    return protocol;
                }
            }
        }
        return null;
    }

    /**
     * Symbols allowed at each position: data bits 0/1 plus the fixed lead, separator and trailer
     * symbols of the format (see IrProtocolUtil.getNewFullCode).
     */
    private static int[][] allowedSymbols(int format, int byteNum) {
        int[] bit = {0, 1};
        int[][] allowed = new int[byteNum][];
        for (int i = 0; i < byteNum; i++) {
            allowed[i] = bit;
        }
        switch (format) {
            case 1005:
                allowed[byteNum - 1] = new int[]{0};
                break;
            case 47:
            case 172:
                allowed[byteNum - 1] = new int[]{2};
                break;
            case 417:
                allowed[8] = new int[]{2};
                break;
            case 152:
                allowed[0] = new int[]{4};
                allowed[5] = new int[]{2, 3};
                break;
        }
        return allowed;
    }

    /**
     * The data bits of the symbols, without the fixed ones; for 152 the separator symbol 2/3
     * carries a 0/1 bit.
     */
    private static String toValue(int format, int[] symbols) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < symbols.length; i++) {
            switch (format) {
                case 1005:
                case 47:
                case 172:
                    if (i == symbols.length - 1) {
                        continue;
                    }
                    break;
                case 417:
                    if (i == 8) {
                        continue;
                    }
                    break;
                case 152:
                    if (i == 0) {
                        continue;
                    }
                    if (i == 5) {
                        sb.append(symbols[i] == 3 ? '1' : '0');
                        continue;
                    }
                    break;
            }
            sb.append(symbols[i]);
        }
        return sb.toString();
    }

    /**
     * Depth-first match of symbols against the runs. Each duration of a pattern takes a whole
     * remaining run (within the tolerance) or the front part of a longer run of the same sign; a
     * leading space of the first symbol is skipped (the encoder drops it). After the last symbol a
     * gap longer than any pattern duration must follow.
     */
    private static class Decoder {
        final int[][] patterns;
        final int[][] allowed;
        final int[] runs;
        final int[] symbols;
        final int minGap;

        Decoder(int[][] patterns, int[][] allowed, int[] runs) {
            this.patterns = patterns;
            this.allowed = allowed;
            this.runs = runs;
            this.symbols = new int[allowed.length];
            int max = 0;
            for (int[] p : patterns) {
                for (int d : p) {
                    max = Math.max(max, Math.abs(d));
                }
            }
            this.minGap = (int) (max * (1 + TOLERANCE));
        }

        /**
         * s: symbol position, e: duration index in its pattern, run: index into runs, used: part
         * of that run already taken.
         */
        boolean decode(int s, int e, int run, int used) {
            if (s == symbols.length) {
                return run < runs.length && runs[run] < 0 && -runs[run] - used > minGap;
            }
            if (e == 0) {
                for (int symbol : allowed[s]) {
                    symbols[s] = symbol;
                    if (take(s, 0, run, used)) {
                        return true;
                    }
                }
                return false;
            }
            return take(s, e, run, used);
        }

        private boolean take(int s, int e, int run, int used) {
            int[] pattern = patterns[symbols[s]];
            if (e == pattern.length) {
                return decode(s + 1, 0, run, used);
            }
            int d = pattern[e];
            if (s == 0 && e == 0 && d < 0 && run == 0) {
                return take(s, 1, run, used);
            }
            if (run >= runs.length || (runs[run] > 0) != (d > 0)) {
                return false;
            }
            int left = Math.abs(runs[run]) - used;
            int want = Math.abs(d);
            // the error of a split run grows with the whole run, so the last piece is judged on it
            if (Math.abs(left - want) <= (want + used) * TOLERANCE && take(s, e + 1, run + 1, 0)) {
                return true;
            }
            return left > want && take(s, e + 1, run, used + want);
        }
    }
}
