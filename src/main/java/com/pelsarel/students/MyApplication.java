package com.pelsarel.students;

import android.app.Application;

import com.pelsarel.students.model.LoginResponse;

/**
 * Holds the login response of the signed-in user for every screen that sends the user's id.
 */
public class MyApplication extends Application
{
    private LoginResponse loginResponse;

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
