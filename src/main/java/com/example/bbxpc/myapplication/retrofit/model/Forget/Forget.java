/*
 * Response type for password reset; it reuses Register's shape unchanged.
 */
package com.example.bbxpc.myapplication.retrofit.model.Forget;

import com.example.bbxpc.myapplication.retrofit.model.Register.Register;

public class Forget extends Register {
}
