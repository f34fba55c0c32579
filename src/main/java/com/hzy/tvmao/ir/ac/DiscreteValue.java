/*
 * Pairs a current value with its list of discrete values and only stores them; nothing checks that
 * cur appears in valList.
 */
package com.hzy.tvmao.ir.ac;

import java.io.Serializable;
import java.util.List;

/**
 * 表示值域中的离散值
 */
public class DiscreteValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 当前值
     */
    private int cur;

    /**
     * 离散值列表
     */
    private List<Integer> valList;

    /**
     * Keeps the given list reference as is; if it is null, toString prints null.
     */
    public DiscreteValue(int cur, List<Integer> valList) {
        super();
        this.cur = cur;
        this.valList = valList;
    }

    public int getCur() {
        return cur;
    }

    public List<Integer> getValList() {
        return valList;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setValList(List<Integer> valList) {
        this.valList = valList;
    }

    @Override
    public String toString() {
        return "DiscreteValue [cur=" + cur + ", valList=" + valList + "]";
    }
}
