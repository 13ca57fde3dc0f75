package com.jx.jzaudioeditor.Productservice;

/**
 * The product's settings: its channel and version (UtilSetParam sets them from the package), the
 * key that signs requests, and what the config request (ProServiceOkHttp) last answered.
 */
public class ProServiceInfo {

    private static final ProServiceInfo instance = new ProServiceInfo();

    public static ProServiceInfo getInstance() {
        return instance;
    }

    // The product's signing key, shared with its server.
    private String key = "YOUR_PRODUCT_KEY";
    private String channelName;
    private String versionName;
    // "请求成功" after a good config answer, otherwise the server's message; null before any answer.
    private String callBackMsg;
    // "0" turns login off; it stays "1" until the server says otherwise.
    private String doLogin = "1";
    private String m_szAdvertise = "0";
    private String qqGroup = "";
    private String qqGroup_key = "";

    /**
     * Version and channel as the server knows them, e.g. "2.3.4_official"; null until both are set.
     */
    public String getVersion_information() {
        if (versionName == null || channelName == null) {
            return null;
        }
        return versionName + "_" + channelName;
    }

    public String getKey() {
        return key;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCallBackMsg() {
        return callBackMsg;
    }

    public void setCallBackMsg(String callBackMsg) {
        this.callBackMsg = callBackMsg;
    }

    public String getDoLogin() {
        return doLogin;
    }

    public void setDoLogin(String doLogin) {
        this.doLogin = doLogin;
    }

    public String getM_szAdvertise() {
        return m_szAdvertise;
    }

    public void setM_szAdvertise(String m_szAdvertise) {
        this.m_szAdvertise = m_szAdvertise;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public String getQqGroup_key() {
        return qqGroup_key;
    }

    public void setQqGroup_key(String qqGroup_key) {
        this.qqGroup_key = qqGroup_key;
    }
}
