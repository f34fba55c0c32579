/*
 * Panel variant whose constructor tags it with Type.IP, so that type checks can tell it apart from
 * IR panels.
 */
package com.hzy.tvmao.ir.control.objects;

public class IPPannel extends Pannel {

    private static final long serialVersionUID = -5169880717285842509L;

    public IPPannel() {
        setPannelType(Type.IP);
    }

    @Override
    public void init() {
    }

    public void sendIPCommand(String fkey) {
    }
}
