package com.seldeno.sdk.ir;

/**
 * One row of RcFunctions: the function id and its key name (fkey).
 */
public class FunctionRecord {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
