/*
 * Request builder for the contact-us call; the GET sends no parameters, so it only forwards the
 * Context to MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.ContactUs;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("联系我们")
public class ContactUsBuild extends MyBaseRequest{
    public ContactUsBuild(Context context) {
        super(context);
    }


}
