/*
 * App-level subclass of the library Publisher that adds no members.
 */
package com.example.bbxpc.myapplication.retrofit;

import com.obdalia.retrofit.Msg.Publisher;

public class MyPublisher extends Publisher {
}
