/*
 * Holds two strings, config and jump, under data.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 支付保证金
 */

public class PayDepositBean {

    public PayDepositData data;

    public class PayDepositData{
        public String config;
        public String jump;
    }
}
