/*
 * Maps the server's trip status codes 2 to 5 to four states, whose Chinese labels toString
 * returns.
 */
package com.zenmevex.passenger.model;

//  trip的各种状态
public enum TripStatus {
    ON_GOING("行程中"),
    PAYING("待支付"),
    COMPLETED("已完成"),
    CANCELED("已关闭");

    private String label;

    TripStatus(String label) {
        this.label = label;
    }

    public static TripStatus fromCode(int status) {
//         执行中: int = 2
//         待支付: int = 3
//         完成付款: int = 4
//         关闭: int = 5
        switch (status) {
            case 2:
                return ON_GOING;
            case 3:
                return PAYING;
            case 4:
                return COMPLETED;
            case 5:
                return CANCELED;
        }
        // Any other code, such as 1 or 6, returns null rather than throwing, so callers must check
        // for it.
        return null;
    }

    @Override
    public String toString() {
        return label;
    }
}
