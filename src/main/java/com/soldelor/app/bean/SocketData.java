/*
 * Holds the string ip and the int port, both read-only with no setters.
 */
package com.soldelor.app.bean;

public class SocketData {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
