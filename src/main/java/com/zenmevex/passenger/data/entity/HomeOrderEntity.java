/*
 * Holds a reference to one order as a string id plus two int codes, read and written only through
 * the paired getters and setters, with no checks or derived values.
 */
package com.zenmevex.passenger.data.entity;

public class HomeOrderEntity {

    /**
     * orderUuid : string
     * status : 0
     * typeModule : 0
     */

    private String orderUuid;
    /**
     * status and typeModule are primitive ints, so they never read as null; when unset they read
     * 0, the same as an explicit 0.
     */
    private int status;
    private int typeModule;

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }
}
