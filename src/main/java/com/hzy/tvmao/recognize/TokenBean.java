/*
 * Holds one token string; setToken returns this so calls can chain.
 */
package com.hzy.tvmao.recognize;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public TokenBean setToken(String token) {
        this.token = token;
        return this;
    }
}
