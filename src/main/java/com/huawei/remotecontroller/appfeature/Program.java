package com.huawei.remotecontroller.appfeature;

/**
 * 节目。
 */
public class Program {
    private String mName;

    private String mId;

    private String mDirector;

    private String mPresenter;

    private String mContent;

    private String mSnapshot;

    /**
     * 节目。
     */
    public Program() {
        // Takes no arguments. Every field starts null and is filled only through setters, so any
        // getter returns null for a field that was never set.
        super();
    }

    /**
     * 获取名字。
     *
     * @return 返回名字
     */
    public String getName() {
        return mName;
    }

    /**
     * 设置名字。
     *
     * @param name 节目名字
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 得到ID。
     *
     * @return 返回ID
     */
    public String getId() {
        return mId;
    }

    /**
     * 设置ID。
     *
     * @param id 设置ID
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * 获取导演。
     *
     * @return 导演
     */
    public String getDirector() {
        return mDirector;
    }

    /**
     * 设置导演。
     *
     * @param director 导演
     */
    public void setDirector(String director) {
        mDirector = director;
    }

    /**
     * 得到主持。
     *
     * @return 主持
     */
    public String getPresenter() {
        return mPresenter;
    }

    /**
     * 设置主持人。
     *
     * @param presenter 主持人
     */
    public void setPresenter(String presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取内容。
     *
     * @return 返回内容
     */
    public String getContent() {
        return mContent;
    }

    /**
     * 设置内容。
     *
     * @param content 内容
     */
    public void setContent(String content) {
        mContent = content;
    }

    /**
     * 获取快照。
     *
     * @return 快照
     */
    public String getSnapshot() {
        return mSnapshot;
    }

    /**
     * 设置快照。
     *
     * @param snapshot 快照
     */
    public void setSnapshot(String snapshot) {
        mSnapshot = snapshot;
    }
}
