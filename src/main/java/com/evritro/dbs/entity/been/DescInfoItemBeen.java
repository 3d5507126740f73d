/*
 * Mutable bean for one list row: a nick, the registration time as text, a valid flag and a
 * contribution. Unset strings stay null and valid defaults to false.
 */
package com.evritro.dbs.entity.been;

/**
 * One disciple record.
 */
public class DescInfoItemBeen {

    private String nick;
    private String registerTime;
    private boolean valid;
    /**
     * Kept as text, so the client shows the server's figure without rounding it.
     */
    private String contribution;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }
}
