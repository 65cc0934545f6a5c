package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.data.entity.MoneyEntity;

import rx.functions.Func1;

import java.util.List;

// Hands each loaded list on unchanged so its items can be emitted one by one.
public final class ListFlattener implements Func1<List<MoneyEntity>, List<MoneyEntity>> {
    public static final ListFlattener INSTANCE = new ListFlattener();

    private ListFlattener() {
    }

    @Override
    public final List<MoneyEntity> call(List<MoneyEntity> o) {
        List<MoneyEntity> list = o;
        RechargePresenter.asIterable(list);
        return list;
    }
}
