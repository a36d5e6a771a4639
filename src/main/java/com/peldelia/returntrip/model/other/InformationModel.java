/*
 * Carries one industry-information article as six String fields that all start empty. The getters
 * come before the fields and the setters after them, and every method only reads or writes a
 * single field.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 行业资讯的实体类
 */
public class InformationModel implements Serializable {
    /**
     * The view count is text, so sorting or incrementing it needs parsing by the caller, with ""
     * as its unset value.
     */
    public String getBrowseNum() {
        return browseNum;
    }

    public String getContext() {
        return context;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getImg() {
        return img;
    }

    public String getInformationId() {
        return informationId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 浏览次数
     */
    private String browseNum = "";


    /**
     * 文章内容
     */
    private String context = "";

    /**
     * 发布时间
     */
    private String createDate = "";

    /**
     * 图标
     */
    private String img = "";

    /**
     * 信息ID
     */
    private String informationId = "";

    /**
     * 文章标题
     */
    private String title = "";

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
