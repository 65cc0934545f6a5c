/*
 * The advert as the views show it (banners, launch advert, evaluation dialog). It is passed in
 * intents, so it is Serializable; createFrom maps a server AdEntity onto it.
 */
package com.zenmevex.view.admanager;

import java.io.Serializable;

public class AdFixedVO implements Serializable {

    private String img;

    private String link;

    private String title;

    private String uuid;

    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.img = entity.getImg();
        vo.link = entity.getLink();
        vo.title = entity.getTitle();
        vo.uuid = entity.getUuid();
        return vo;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }
}
