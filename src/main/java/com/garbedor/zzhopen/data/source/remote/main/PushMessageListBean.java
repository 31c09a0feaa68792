/*
 * Holds one entry of a push-message list (its messageType, newCount, time, title, content,
 * imgValue and havNews flag) and orders entries newest-first by dataTime, so an ascending sort
 * puts the latest entry first.
 */
package com.garbedor.zzhopen.data.source.remote.main;

public class PushMessageListBean implements Comparable<PushMessageListBean> {

    private String messageType;
    private int newCount;
    /**
     * dataTime is a boxed Long so it can be absent, unlike the int fields, which default to 0.
     */
    private Long dataTime;
    private String title;
    private String content;
    private int imgValue;

    private boolean havNews;

    // 按时间倒序排列，时间缺失时视为相等
    @Override
    public int compareTo(PushMessageListBean pushMessageListBean) {
        // Checking for null first keeps Long.compare from unboxing null and throwing a
        // NullPointerException.
        if (pushMessageListBean.getDataTime() == null || getDataTime() == null){
            return 0;
        }
        // The argument comes first, so with this=100 and other=200 the call is Long.compare(200,
        // 100), which returns 1, and this entry sorts after the newer one.
        return Long.compare(pushMessageListBean.getDataTime(), getDataTime());
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public Long getDataTime() {
        return dataTime;
    }

    public void setDataTime(Long dataTime) {
        this.dataTime = dataTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgValue() {
        return imgValue;
    }

    public void setImgValue(int imgValue) {
        this.imgValue = imgValue;
    }

    public boolean isHavNews() {
        return havNews;
    }

    public void setHavNews(boolean havNews) {
        this.havNews = havNews;
    }
}
