/*
 * Shares one ItemDaoImpl as an ItemDao through a reassignable static field and its getter.
 */
package com.seldeno.sdk.ir;

public class ItemDaoHolder {
    public static ItemDao itemDao = new ItemDaoImpl();

    public static ItemDao getItemDao() {
        return itemDao;
    }
}
