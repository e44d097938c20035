/*
 * One notification with serial number, title, content, send time text and read flag; only the read
 * flag has a setter, which MessageCenterActivity uses once the server confirms a single read.
 */
package com.dalnofen.vehiclesales.messagepush;

/**
 * @description: 消息中心的一条消息。设置页按未读（isRead 为 "0"）的条数显示红点；消息中心显示标题、内容、时间和已读状态
 */
public class MessageListResultBean {

    /** 消息序号，单条已读时上送 */
    private int notifySerno;

    /** 标题 */
    private String title;

    /** 内容 */
    private String content;

    /** 发送时间 */
    private String createTime;

    /** 是否已读："0" 未读，"1" 已读 */
    private String isRead;

    /**
     * Passed to oneMessagesRead to mark this one message read.
     */
    public int getNotifySerno() {
        return notifySerno;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
