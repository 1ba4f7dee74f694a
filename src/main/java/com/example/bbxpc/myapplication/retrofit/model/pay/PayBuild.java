/*
 * Request object for a VIP payment: four strings for user, channel, type and payment type, with
 * plain accessors, filled by VipPayTask's constructor. The snake_case field names stand as they
 * are; no annotation here renames them.
 */
package com.example.bbxpc.myapplication.retrofit.model.pay;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("支付订单")
public class PayBuild extends MyBaseRequest {
    /**
     * All four start null; no setter checks for null or empty values.
     */
    private String user_id;
    private String channel_id;
    private String type;
    private String pay_type;

    public PayBuild(Context context) {
        super(context);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
