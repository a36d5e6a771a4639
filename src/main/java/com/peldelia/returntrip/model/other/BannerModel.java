/*
 * Plain holder of one banner entry, with every field as text and no checks, so any field may be
 * null.
 */
package com.peldelia.returntrip.model.other;

/**
 * Advert / carousel picture: image, link and link type ("0" web page)
 */
public class BannerModel {

    private String advertId;
    private String img;
    private String link;
    private String linkType;
    /**
     * sort is text, and comparing it as a string puts "10" before "9", so parse it before
     * ordering.
     */
    private String sort;
    private String title;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
