/*
 * Maps the server's numeric order codes, plus a separate cancel flag, to twelve states, each
 * holding a Chinese label that toString returns.
 */
package com.zenmevex.passenger.model;

//  订单的各种状态
public enum OrderStatus {
    //待支付 = 100
    PAYING("待支付"),
    //预约中 = 200
    APPOINTMENT("预约中"),
    //	待安排 = 300
    ARRANGED("待安排"),
    //	待出发 = 400
    SET_OUT("待出发"),
    //	等待接驾 = 410
    COME_OVER("等待接驾"),
    //	待上车 = 420
    ARRIVE("待上车"),
    //	已上车 = 430
    PICK("已上车"),
    //	行程中 = 500
    ON_GOING("行程中"),
    //	待支付 = 530
    POSTPAID("待支付"),
    //	待评价 = 610
    EVALUATE("待评价"),
    //	已完成 = 700
    COMPLETED("已完成"),
    //	已取消 = 1
    CANCELED("已取消");
    private String label;

    OrderStatus(String label) {
        this.label = label;
    }

    public static OrderStatus fromCodes(int cancel, int status) {
        // The cancel flag outranks status: fromCodes(1, 700) yields CANCELED, not COMPLETED.
        if (cancel == 1) {
            return CANCELED;
        }
        switch (status) {
            case 100:
                return PAYING;
            case 200:
                return APPOINTMENT;
            case 300:
                return ARRANGED;
            case 400:
                return SET_OUT;
            case 410:
                return COME_OVER;
            case 420:
                return ARRIVE;
            case 430:
                return PICK;
            case 500:
                return ON_GOING;
            // Codes 500, 510 and 520 all collapse to ON_GOING, so they cannot be told apart after
            // mapping.
            case 510:
                return ON_GOING;
            case 520:
                return ON_GOING;
            case 530:
                return POSTPAID;
            // 600 falls through to 610's branch, so both give EVALUATE.
            case 600:
            case 610:
                return EVALUATE;
            case 700:
                return COMPLETED;
        }
        // Any unlisted code, such as 0 or 800, yields null, so callers must check for it.
        return null;
    }

    @Override
    public String toString() {
        // PAYING and POSTPAID share one label, so toString output alone cannot separate them.
        return label;
    }
}
