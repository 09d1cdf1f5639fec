/*
 * Receives a status code and response text; Yodo1AntiAddictionNets passes -1 on failure.
 */
package com.drateno.anti.callback;

public interface AntiNetCallback {
    void onResult(int code, String resp);
}
