/*
 * Describes one news item by title, time and id, all text defaulting to the empty string. The
 * getters return null only after a setter is given null.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class NewsModel implements Serializable {
    //资讯标题
    private String title="";
    //资讯时间
    private String time="";
    //资讯Id
    private String newsId="";
    public String getNewsId() {
        return newsId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
