/*
 * One advert as the server returns it (marketing/activity/list): picture, target link, title and
 * the advert's uuid, which is sent back when the advert is tapped.
 */
package com.zenmevex.view.admanager;

import java.io.Serializable;

public class AdEntity implements Serializable {

    private String img;

    private String link;

    private String title;

    private String uuid;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
