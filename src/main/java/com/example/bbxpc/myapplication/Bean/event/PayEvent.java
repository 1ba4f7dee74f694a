/*
 * An empty marker event that the WeChat pay handler posts on EventBus when a payment succeeds.
 */
package com.example.bbxpc.myapplication.Bean.event;

public class PayEvent {
    public PayEvent() {
    }
}
