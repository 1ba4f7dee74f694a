/*
 * A response model for a payment request, holding an integer code, a message and payment
 * parameters: app and partner ids, an order id, prepay id, nonce, timestamp, sign and an alipy_sdk
 * string.
 */
package com.example.bbxpc.myapplication.retrofit.model.pay;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.google.gson.annotations.SerializedName;
import com.obdalia.retrofit.Annotation.Description;

@Description("PayModel")
public class PayModel extends MyBaseModel {

    public int code;
    public String msg;
    public PayData data = new PayData();

    public static class PayData {

        public String appid;
        public String order_id;
        public String noncestr;

        /**
         * Maps the JSON key package onto this field, because package is a Java keyword and cannot
         * be a field name.
         */
        @SerializedName("package")
        public String packageValue;

        public String prepayid;
        public String timestamp;
        public String partnerid;
        public String sign;
        public String alipy_sdk;

    }
}
