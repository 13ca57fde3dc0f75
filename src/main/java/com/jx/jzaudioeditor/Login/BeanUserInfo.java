/*
 * Holds one process-wide user record made of plain strings. Some values are set at start-up and
 * survive sign-out; the server's user fields are the ones resetUser wipes. The static checks read
 * the single instance and compare strings. A non-empty u_id means signed in, permissions "1" means
 * VIP, and p_type "3" on top of VIP means forever VIP. Nothing here synchronizes.
 */
package com.jx.jzaudioeditor.Login;

/**
 * The signed-in user as the server last described it (RetrofitOKHttp.saveData fills it), plus the
 * device id m_id, the pack name and the personal type set at start-up. resetUser clears only the
 * server's user fields.
 */
public class BeanUserInfo {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final BeanUserInfo instance = new BeanUserInfo();

    public static BeanUserInfo getInstance() {
        return instance;
    }

    // Set at start-up, kept by resetUser.
    private String m_id;
    /**
     * Starts as "" rather than null, so callers get an empty string before start-up sets it.
     */
    private String pack_name = "";
    private String personalType;

    // From the server's user data.
    private String u_id;
    private String app_u_id;
    private String u_name;
    private String head_portrait;
    // "1" marks a VIP.
    private String permissions = "";
    private String permissions_describe;
    // "3" marks a forever VIP.
    private String p_type;
    private String days_left;
    private String cards;
    private String login_method;
    private String start_date;
    private String package_validity;

    /**
     * A login has succeeded while a user id is held.
     */
    public static boolean isSuccessLogin() {
        String uId = instance.u_id;
        // A u_id of null or "" both count as signed out.
        return uId != null && !uId.isEmpty();
    }

    public static boolean isVIP() {
        return "1".equals(instance.permissions);
    }

    public static boolean isForeverVip() {
        // Both conditions must hold: p_type "3" with permissions "0" is not a forever VIP.
        return isVIP() && "3".equals(instance.p_type);
    }

    /**
     * Expiry text for a VIP: "YYYY-MM-DD" becomes "YYYY/MM/DD到期".
     */
    public String getVipTimeState() {
        // Every "-" becomes "/" before the expiry suffix is added. A value with no "-" gets the
        // failure text instead.
        if (package_validity.contains("-")) {
            return package_validity.replace("-", "/") + "到期";
        }
        return "获取到期时间失败";
    }

    public void resetUser() {
        // m_id, pack_name and personalType are left untouched, so the device identity outlives a
        // sign-out.
        u_id = null;
        app_u_id = null;
        u_name = null;
        head_portrait = null;
        // Set back to its initial "" rather than null, matching the field's starting value.
        permissions = "";
        permissions_describe = null;
        p_type = null;
        days_left = null;
        cards = null;
        login_method = null;
        start_date = null;
        package_validity = null;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public void setPersonalType(String personalType) {
        this.personalType = personalType;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getApp_u_id() {
        return app_u_id;
    }

    public void setApp_u_id(String app_u_id) {
        this.app_u_id = app_u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPermissions_describe(String permissions_describe) {
        this.permissions_describe = permissions_describe;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public void setDays_left(String days_left) {
        this.days_left = days_left;
    }

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public void setLogin_method(String login_method) {
        this.login_method = login_method;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getPackage_validity() {
        return package_validity;
    }

    public void setPackage_validity(String package_validity) {
        this.package_validity = package_validity;
    }
}
