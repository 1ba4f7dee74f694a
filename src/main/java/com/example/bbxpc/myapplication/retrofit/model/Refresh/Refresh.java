/*
 * Response type for the token refresh; it reuses every field of Login unchanged.
 */
package com.example.bbxpc.myapplication.retrofit.model.Refresh;

import com.example.bbxpc.myapplication.retrofit.model.Login.Login;

public class Refresh extends Login {
}
