/*
 * An RxJava Func1 that returns its input list unchanged. NeedHelpPresenter uses it in
 * flatMapIterable so that a TagEntity list is emitted item by item.
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.data.entity.TagEntity;

import rx.functions.Func1;

import java.util.List;

public final class TagListPassThroughFunc implements Func1<List<TagEntity>, List<TagEntity>> {

    /**
     * One shared instance, since the function holds no state.
     */
    public static final TagListPassThroughFunc INSTANCE = new TagListPassThroughFunc();

    private TagListPassThroughFunc() {
    }

    @Override
    public final List<TagEntity> call(List<TagEntity> o) {
        List<TagEntity> tagEntities = o;
        return tagEntities;
    }
}
