package com.netease.nim.entity;

/**
 * One quick reply offered under a strategy message (remote extension "strategyMessage").
 */
public class MsgReplyInfo {
    private String recordDetailId;
    private String id;
    private String content;

    public String getRecordDetailId() {
        return recordDetailId;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
