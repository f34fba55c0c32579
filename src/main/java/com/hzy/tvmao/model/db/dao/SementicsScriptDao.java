/*
 * Keeps one semantics script record in the database. saveScript deletes all stored
 * SementicsScriptBean rows and saves the new one inside a single transaction, and
 * getSementicsScriptBean reads the first row in id order. getScriptFromDb and getScriptVersion
 * wrap that read, turning any exception or missing record into null or 0.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.bean.SementicsScriptBean;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.Selector;
import com.hzy.tvmao.utils.LogUtil;

public class SementicsScriptDao extends BaseDao {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static final SementicsScriptDao sInstance = new SementicsScriptDao();

    public static final SementicsScriptDao getInstance() {
        return sInstance;
    }

    /**
     * 获取语义脚本数据
     */
    public synchronized SementicsScriptBean getSementicsScriptBean() throws DbException {

        return DBWrapper.i().getDbUtils().findFirst(
                Selector.from(SementicsScriptBean.class).orderBy("id", true)
        );
    }

    /**
     * Synchronized with getSementicsScriptBean on the same instance, so this DAO cannot read
     * between the delete and the save. There is no catch, so a DbException reaches the caller
     * after endTransaction has rolled back the delete.
     */
    public synchronized void saveScript(SementicsScriptBean script) throws DbException {

        //开启一个事务
        DBWrapper.i().getSqlDateBase().beginTransaction();
        try {
            //清空缓存数据
            DBWrapper.i().getDbUtils().deleteAll(SementicsScriptBean.class);
            //保存数据
            DBWrapper.i().getDbUtils().save(script);
            //通知当前线程的事务成功。
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
        } finally {
            /**
             * 告诉数据库结束事务，否则事务update时候锁住数据库。
             * 事务发出endTransaction的方法调用时，事务自上次setTransactionSuccessful被调用以来取得的成果被持久化。
             * 如果事务成功的方法没有被调用,事务回滚自上次在该事务setTransactionSuccessful被调用。
             * */
            DBWrapper.i().getSqlDateBase().endTransaction();
        }
    }

    /**
     * Returns null in three cases: no stored record, a record whose script is null, or a read that
     * throws.
     */
    public byte[] getScriptFromDb() {
        try {
            SementicsScriptBean scriptObj = getSementicsScriptBean();
            if (scriptObj != null && scriptObj.getScript() != null) {
                return scriptObj.getScript();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("读取Sementics失败");
            return null;
        }
        return null;
    }

    /**
     * Returns 0 both when nothing is stored and when the read fails, so callers cannot tell these
     * apart from a stored version 0.
     */
    public int getScriptVersion() {

        try {
            SementicsScriptBean scriptObj = getSementicsScriptBean();
            if (scriptObj == null) {
                return 0;
            } else {
                return scriptObj.getVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("读取Sementics失败");
            return 0;
        }
    }
}
