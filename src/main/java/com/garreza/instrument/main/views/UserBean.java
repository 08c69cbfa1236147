package com.garreza.instrument.main.views;

/**
 * A user shown in a comment: the one who wrote it or the one it replies to.
 */
public class UserBean {

    private String userId;
    private String userName;

    public UserBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
