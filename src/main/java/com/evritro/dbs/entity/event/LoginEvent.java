package com.evritro.dbs.entity.event;

/**
 * Posted when the user has logged in.
 */
public class LoginEvent {

    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
