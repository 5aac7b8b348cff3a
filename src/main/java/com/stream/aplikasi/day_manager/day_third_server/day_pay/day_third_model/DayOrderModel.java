package com.stream.aplikasi.day_manager.day_third_server.day_pay.day_third_model;

/**
 * One store product as Play Billing describes it (the SkuDetails JSON); handed to the web page as is.
 */
public class DayOrderModel {
    public String productId;
    public String type;
    public String title;
    public String name;
    public String description;
    public String price;
    public long price_amount_micros;
    public String price_currency_code;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }
}
