/*
 * Pairs an article's title with its URL, both copied as-is from a CustomEntity by createFrom.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.CustomEntity;

public class CustomVO {

    private String articleUrl;
    private String articleTitle;


    /**
     * No checks on the entity's values: a null title or URL is kept as null.
     */
    public static CustomVO createFrom(CustomEntity entity) {
        CustomVO vo = new CustomVO();
        vo.articleUrl = entity.getArticleUrl();
        vo.articleTitle = entity.getArticleTitle();
        return vo;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }


}
