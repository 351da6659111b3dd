package com.pelsarel.students.model;

/**
 * The signed-in user as the login returns it: userId is sent as the userId header, id names the
 * user's own records (a student's exam results, for instance).
 */
public class LoginResponse
{
    private String userId;
    private String id;

    public LoginResponse(String userId, String id) {
        this.userId = userId;
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }
}
