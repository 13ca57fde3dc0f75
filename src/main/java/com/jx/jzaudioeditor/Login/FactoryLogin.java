package com.jx.jzaudioeditor.Login;

/**
 * The sign-in variant by name: "Phone" or "Email".
 */
public class FactoryLogin {

    public static ILogin createApi(String type) {
        if ("Email".equals(type)) {
            return new ImplEmail();
        }
        return new ImplPhone();
    }
}
