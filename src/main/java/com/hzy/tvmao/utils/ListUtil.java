/*
 * Static list helpers: chunking a list into fixed-length arrays, joining with a separator,
 * truncating from an index, and mapping or filtering into new ArrayLists through small callback
 * interfaces.
 */
package com.hzy.tvmao.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * 将list对象转换成列表数组。（相当于是将多个对象添加到一个新的对象数组中）
     */
    public static <T> List<T[]> wrapByArray(List<T> sourceList,
                                            List<T[]> arrayList,
                                            ArrayCreater<T> creater) {
        // An empty source returns a new list and leaves arrayList untouched; otherwise the chunks
        // are appended to arrayList, which is also what is returned.
        if (sourceList.size() == 0) {
            return new ArrayList<>();
        }
        T[] firstArr = creater.createArray();
        int arrLen = firstArr.length;
        // The chunk count is the ceiling of size over array length: 5 items in arrays of 2 give
        // ceil(2.5) = 3 arrays, holding a and b, c and d, then e alone.
        int size = (int) Math.ceil((float) sourceList.size() / arrLen);

        for (int k = 0; k < size; k++) {
            T[] item;
            if (k == 0) {
                item = firstArr;
            } else {
                item = creater.createArray();
            }
            for (int j = 0; j < item.length; j++) {
                int num = sourceList.size();
                int index = item.length * k + j;
                // Slots past the end of the source keep whatever createArray put there, so for a
                // freshly allocated array the tail of the last chunk stays null.
                if (index < num) {
                    item[j] = sourceList.get(index);
                }
            }
            arrayList.add(item);
        }
        return arrayList;
    }

    public static String join(List list) {
        return join(list, ",");
    }

    /**
     * 生成以conn拼接后的字符串
     */
    public static String join(List list, String conn) {
        // The separator goes only between elements, so [1,2,3] gives "1,2,3" and an empty list
        // gives ""; each element is appended in its string form, with null appearing as "null".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (list.size() - 1 != i) {
                sb.append(conn);
            }
        }
        return sb.toString();
    }

    /**
     * 删除list中从startIndex开始的元素
     */
    public static void deleteAll(List list, int startIndex) {
        // Walking from the end means a removal never shifts an index still to be visited; a
        // startIndex of 0 clears the list, and one at or past size removes nothing.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i >= startIndex) {
                list.remove(i);
            }
        }
    }

    /**
     * 转换list里面的项。（将list中的元素转换成另外一种类型）
     */
    public static <T1, T2> List<T2> transformList(List<T1> list1, OnTransformListener<T1, T2> listener) {
        // Results keep source order, and any null the listener returns is added as is.
        List list = new ArrayList<>();
        for (T1 t1 : list1) {
            T2 t2 = listener.onTransform(t1);
            list.add(t2);
        }
        return list;
    }

    /**
     * 将list中的元素转换成作为字符串类型保存
     */
    public static <T> List<String> transformToStringList(List<T> list1,
                                                         OnTransformListener<T, String> listener) {
        return transformList(list1, listener);
    }

    /**
     * 将list中的元素转换成作为Integer类型保存
     */
    public static <T> List<Integer> transformToIntList(List<T> list1,
                                                       OnTransformListener<T, Integer> listener) {
        return transformList(list1, listener);
    }

    /**
     * 将list中的元素转换成作为Double类型保存
     */
    public static <T> List<Double> transformToDoubleList(List<T> list1,
                                                         OnTransformListener<T, Double> listener) {
        return transformList(list1, listener);
    }


    /**
     * 将数据保存到list里面
     *
     * @param ts 保存的数据元素
     */
    public static <T> List<T> getList(T... ts) {
        // Returns a new ArrayList that callers may grow or shrink.
        List<T> arr = new ArrayList<>();
        for (T t : ts) {
            arr.add(t);
        }
        return arr;
    }

    /**
     * 过滤list
     */
    public static <Bean> List<Bean> filterList(
            List<Bean> list, OnFilterListener<Bean> listener) {
        List<Bean> list2 = new ArrayList<>();
        // i counts every source position, rejected items included, so the listener sees each
        // element's original index.
        int i = 0;
        for (Bean bean : list) {
            if (listener.onFilter(i, bean)) {
                list2.add(bean);
            }
            i++;
        }
        return list2;
    }

    public interface OnFilterListener<Bean> {
        boolean onFilter(int i, Bean item);
    }

    public interface OnTransformListener<T1, T2> {
        T2 onTransform(T1 bean);
    }

    public interface ArrayCreater<T> {
        T[] createArray();
    }

}
