/*
 * Holds the data part of a pushed message: order Uuid, title, content, total fare and a module
 * type, each with a plain getter and setter. SocketService's push handling reads the title,
 * content and order Uuid from it, and for some op codes posts the whole object.
 */
package com.zenmevex.passenger.service.socket;

/**
 * WebSocket推送数据
 */
public class SocketData {
    private String content;
    private String orderUuid;
    private String title;
    private double totalFare;
    private int typeModule;

    public String getContent() {
        return content;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }
}
