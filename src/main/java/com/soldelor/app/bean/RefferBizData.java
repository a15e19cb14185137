/*
 * Gathers nine String values for one request, device id and type, OS type, token, user id,
 * version, bName, mType and uId, each written through its own setter and null until then.
 */
package com.soldelor.app.bean;

public class RefferBizData {
    private String deviceId;
    private String deviceType;
    private String osType;
    private String token;
    private String userId;
    private String version;
    private String bName;
    private String mType;
    private String uId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    /**
     * setbName, setmType and setuId keep the lower-case prefix of their field names exactly.
     */
    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
