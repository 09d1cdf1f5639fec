/*
 * Carries one charge order as a plain mutable bean; the example fills every field and sends the
 * same object first as a request, then as a success.
 */
package com.drateno.android.dmp;

/**
 * One charge order as the analytics plug-ins read it.
 */
public class Yodo1DMPPay {

    private String orderId;
    private String productName;
    /**
     * Unset doubles start at 0.0 and unset strings at null, so an unfilled order reports a zero
     * price.
     */
    private double productPrice;
    private String currencyType;
    private double coin;
    /**
     * The channel is a bare int code with no constants here; the example uses 2.
     */
    private int payChannel;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
