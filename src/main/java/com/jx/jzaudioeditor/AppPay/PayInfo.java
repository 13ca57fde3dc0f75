/*
 * Holds the current order in one process-wide instance: the trade number saved when a payment
 * starts and the server message saved by confirmation. resetOrder clears both together.
 */
package com.jx.jzaudioeditor.AppPay;

/**
 * 单例模式实现的订单
 */
public class PayInfo  {

    private String o_id;
    private String message;

    // 单例模式
    private static volatile PayInfo INSTANCE = null;

    private PayInfo() {
    }

    /**
     * 双重检查锁获取订单实例
     *
     * @return 订单实例
     */
    public static PayInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (PayInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PayInfo();
                }
            }
        }
        return INSTANCE;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void resetOrder(){
        setMessage(null);
        setO_id(null);
    }

}
