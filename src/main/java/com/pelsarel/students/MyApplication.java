package com.pelsarel.students;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.pelsarel.students.model.LoginResponse;

/**
 * Holds the login response of the signed-in user for every screen that sends the user's id.
 */
public class MyApplication extends Application
{
    private LoginResponse loginResponse;
    private RequestQueue requestQueue;

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    /** One request queue for every screen, started on first use. */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
