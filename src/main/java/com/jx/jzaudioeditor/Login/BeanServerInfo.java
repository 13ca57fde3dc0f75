package com.jx.jzaudioeditor.Login;

import com.jx.jzaudioeditor.Productservice.ProServiceInfo;

/**
 * Product settings used when signing requests. They are the values ProServiceInfo holds, read
 * from there so both names always agree.
 */
public class BeanServerInfo {

    private static final BeanServerInfo instance = new BeanServerInfo();

    public static BeanServerInfo getInstance() {
        return instance;
    }

    public String getVersion_information() {
        return ProServiceInfo.getInstance().getVersion_information();
    }

    public String getKey() {
        return ProServiceInfo.getInstance().getKey();
    }
}
