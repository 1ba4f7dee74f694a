/*
 * Holds a channel id and one of three subscription type codes: continue 1, month 2 and year 3.
 */
package com.example.bbxpc.myapplication.Bean;

public class Order {
    public static final int CONTINUE_TYPE=1;
    public static final int MOUTH_TYPE=2;
    public static final int YEAR_TYPE=3;
    public String channelId;
    public int type;
    public Order(String channelId,int type){
        this.channelId=channelId;
        this.type=type;
    }
}
