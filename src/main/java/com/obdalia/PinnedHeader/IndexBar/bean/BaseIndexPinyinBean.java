/*
 * Gives an item the text to index by, plus a slot for the tag that the indexing code fills in.
 */
package com.obdalia.PinnedHeader.IndexBar.bean;

/**
 * An item filed under the first letter of its target's pinyin (A–Z, else #).
 */
public abstract class BaseIndexPinyinBean {
    /**
     * transient keeps the tag out of Java serialization.
     */
    private transient String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
