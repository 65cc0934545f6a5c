/*
 * Immutable-style view object for a tag, filled from a TagEntity by createFrom and adjusted
 * afterwards through its setters; content, path and selected are the three fields only the setters
 * can fill.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.TagEntity;

public class TagVO {

    private String content;
    private String path;
    private int star;
    private int tagCount;
    private String tagCode;
    private String tagName;
    private String tagNameEn;
    private int tagType;
    /**
     * Starts false because createFrom never sets it, so a freshly converted tag is unselected
     * until setSelected is called.
     */
    private boolean selected;

    /**
     * Copies star, tagType, tagName, tagCount, tagCode and tagNameEn from the entity; content and
     * path stay null and selected stays false, so callers must set them separately when needed.
     */
    public static TagVO createFrom(TagEntity entity) {
        TagVO vo = new TagVO();
        vo.star = entity.getStar();
        vo.tagType = entity.getTagType();
        vo.tagName = entity.getTagName();
        vo.tagCount = entity.getTagCount();
        vo.tagCode = entity.getTagCode();
        vo.tagNameEn = entity.getTagNameEn();
        return vo;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public int getStar() {
        return star;
    }

    public String getTagCode() {
        return tagCode;
    }

    public int getTagCount() {
        return tagCount;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNameEn() {
        return tagNameEn;
    }

    public int getTagType() {
        return tagType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagNameEn(String tagNameEn) {
        this.tagNameEn = tagNameEn;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
