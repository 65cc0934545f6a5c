/*
 * Three payment kinds as plain constants, with no attached data.
 */
package com.zenmevex.passenger.model;

        //  支付类型
        public enum PayType {
        ALI_PAY, WECHAT_PAY, CASH_PAY
        }
