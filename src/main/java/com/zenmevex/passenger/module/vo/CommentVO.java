/*
 * Read-only copy of a CommentEntity's complaint status, text and result, made by createFrom. With
 * no setters, a different value means building a new VO.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.CommentEntity;

public class CommentVO {

    private int status;
    private String contents;
    private String result;

    public static CommentVO createFrom(CommentEntity entity) {
        CommentVO vo = new CommentVO();
        vo.status = entity.getStatus();
        vo.contents = entity.getContents();
        vo.result = entity.getResult();
        return vo;
    }

    public int getStatus() {
        return status;
    }

    public String getContents() {
        return contents;
    }

    public String getResult() {
        return result;
    }
}
