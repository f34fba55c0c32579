/*
 * Shortens an infrared-style timing pattern of alternating durations so that it ends at a frame
 * boundary. Odd indexes are treated as the high entries, and those above 4000 mark gaps between
 * repeated frames. Running sums are compared with limits of 300000 and 600000 (300 and 600 ms in
 * microseconds, as the comments say). trimPattern cuts at the first such gap after 300 ms.
 * trimPatternByFrame groups gap candidates by similar size, asks the private overload for an
 * evenly spaced series, and otherwise cuts at 600 ms. Every truncated result ends on an odd index
 * and so has an even length, while untrimmed input is returned as the same array.
 */
package com.hzy.tvmao.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PatternUtil {

    /**
     * 累计时长超过300ms后，在之后第一个大于4000的高电平位处截断pattern
     *
     * @param pattern 原先的pattern
     * @return 经过裁剪的pattern
     */
    public static int[] trimPattern(int[] pattern) {
        // Example: {9000, 4500, 560, 290000, ...} passes 300000 at index 3; the search starts at j
        // = 3, which is odd and above 4000, so entries 0 to 3 are kept.
        int sum = 0;
        for (int i = 0; i < pattern.length; i++) {
            sum += pattern[i];
            // 累计时长已超过300ms（300000us），不再继续向后遍历
            if (sum > 300000) {
                // 从i开始找高电平位数值大于4000的位置
                for (int j = i; j < pattern.length; j++) {
                    if (j % 2 == 1 && pattern[j] > 4000) {
                        // 返回从0到j，长度为j+1的数组
                        return Arrays.copyOfRange(pattern, 0, j + 1);
                    }
                }
                // 如果没有找到符合要求的点，就在i处截断数组
                if (i % 2 == 1) {
                    // 如果i是高电平位，则保留
                    return Arrays.copyOfRange(pattern, 0, i + 1);
                } else {
                    // Dropping the even entry at i keeps the result ending on an odd index; if i
                    // is 0 the result is empty.
                    return Arrays.copyOfRange(pattern, 0, i);
                }
            }
        }
        // Patterns totaling 300000 or less are returned unchanged, not copied.
        return pattern;
    }

    /**
     * 找出等间隔出现的拐点（大于4000的高电平位），在300ms内最后一个拐点处截断pattern；
     * 找不到时在累计600ms处截断
     *
     * @param pattern 原先的pattern
     * @return 经过裁剪的pattern
     */
    public static int[] trimPatternByFrame(int[] pattern) {
        // 用int[]{i,value,sum}来填充
        List<int[]> list = new ArrayList<int[]>();
        // 前5位不作为拐点候选
        int minBytes = 5;
        // 不考虑结尾的1到2位
        int maxBytes = pattern.length;
        // Example: length 10 gives maxBytes 8, so candidates come only from indexes 5 to 7, and
        // the last two entries are neither candidates nor part of sum.
        if (pattern.length % 2 == 0) {
            maxBytes -= 2;
        } else {
            maxBytes -= 1;
        }
        int sum = 0;
        // This loop reads indexes 0 to 4 unconditionally, so the pattern needs at least five
        // entries.
        for (int i = 0; i < minBytes; i++) {
            sum += pattern[i];
        }
        for (int i = minBytes; i < maxBytes; i++) {
            // 高电平位数值大于4000的视为拐点
            if (i % 2 == 1 && pattern[i] > 4000) {
                int[] find = new int[3];
                find[0] = i;
                find[1] = pattern[i];
                // find[2] is the running total before entry i, which is the start time of that
                // gap; start plus value gives the end time the helper compares.
                find[2] = sum;
                list.add(find);
            }
            sum += pattern[i];
        }
        // The threshold uses the sum up to maxBytes, without the skipped tail; shorter patterns
        // come back unchanged.
        if (sum < 300000) {
            return pattern;
        }

        // 找到的拐点(高电平位大于4000)，按照数值大小排序，优先选择数值大的来判断
        Collections.sort(list, new Comparator<int[]>() {

            @Override
            public int compare(int[] lhs, int[] rhs) {
                return rhs[1] - lhs[1];
            }

        });

        // 同一数值不同时间点放在同一列表中
        List<int[]> subList = new ArrayList<int[]>();
        // Groups runs of candidates whose value lies within 10% of the group's first, largest
        // value. Example: 10000 gives allowance 1000, so 9500 joins and 8900 starts the next
        // group; the inner loop leaves i on the first non-member, where the outer loop resumes.
        int i = 0;
        while (i < list.size()) {
            int[] item = list.get(i);
            subList.clear();
            subList.add(item);
            int value = item[1];
            // 与本身数值相差不超过10%，视为正常范围内
            int allowance = value / 10;
            for (i++; i < list.size(); i++) {
                int[] next = list.get(i);
                if (Math.abs(next[1] - value) > allowance) {
                    break;
                }
                subList.add(next);
            }

            // 把子列表传入，找出最后一个可能的认码位位置
            int[] res = trimPatternByFrame(pattern, subList);
            if (res != null) {
                return res;
            }
        }

        // 没有找到认码位，在累计超过600ms处截断
        int allowance = 600000;
        // Example: if the 600000 limit is first passed at the even index 20, entries 0 to 19 are
        // kept.
        sum = 0;
        for (int j = 0; j < pattern.length; j++) {
            sum += pattern[j];
            if (sum > allowance) {
                if (j % 2 == 1) {
                    // 如果j是高电平位，则保留
                    return Arrays.copyOfRange(pattern, 0, j + 1);
                } else {
                    return Arrays.copyOfRange(pattern, 0, j);
                }
            }
        }
        return pattern;
    }

    /**
     * 在拐点列表中找到最后的一个拐点，要求拐点的时间等间隔，且保证最后的拐点时间点在300ms内
     *
     * @param pattern 原数组
     * @param list    拐点列表
     * @return 成功则截断数组返回否则返回null
     */
    private static int[] trimPatternByFrame(int[] pattern, List<int[]> list) {
        // At least three candidates are needed, because the spacing is measured from the first two
        // and checked against the rest.
        if (list.size() < 3) {
            // 少于3个拐点暂时不考虑
            return null;
        }
        // 拐点按照数组位置排列
        Collections.sort(list, new Comparator<int[]>() {

            @Override
            public int compare(int[] lhs, int[] rhs) {
                return lhs[0] - rhs[0];
            }

        });

        // 拐点结束的时间点都是等间隔的
        int diff = list.get(1)[2] + list.get(1)[1] - list.get(0)[2] - list.get(0)[1];
        int allowance = diff / 20;
        int[] start = list.get(1);
        boolean isSimple = true;
        for (int i = 2; i < list.size(); i++) {
            int[] item = list.get(i);
            if (Math.abs(item[2] + item[1] - start[2] - start[1] - diff) > allowance) {
                isSimple = false;
                break;
            }
            start = item;
        }

        if (!isSimple) {
            // 检查各拐点的数值是否相近
            allowance = list.get(0)[1];
            for (int i = 1; i < list.size(); i++) {
                int[] item = list.get(i);
                if (Math.abs(item[1] - allowance) > allowance / 20) {
                    isSimple = false;
                    break;
                }
            }
        }

        // Scanning backward returns the cut after the latest candidate that starts at or before
        // 300000; if none does, null sends the caller on to the next group.
        if (isSimple) {
            for (int i = list.size() - 1; i >= 0; i--) {
                int[] item = list.get(i);
                if (item[2] <= 300000) {
                    // 最后一个在300000个点前的
                    return Arrays.copyOfRange(pattern, 0, item[0] + 1);
                }
            }
        }

        return null;
    }

}
