/*
 * Builds a fixed set of Alipay request fields for a recurring-payment signing order. Only the
 * trade number, amount and subject come from the constructor; every other value is a field
 * default. Nested BizContent, AgreementParams and PeriodParams hold the biz_content, agreement and
 * period-rule values, and a getter exposes each field. Field names use the request's snake_case
 * keys.
 */
package com.jx.jzaudioeditor.AppPay;

public class TestBean {

    BizContent biz_content;

    /**
     * BizContent is created first and three of its fields are overwritten; its remaining fields
     * keep their defaults.
     */
    public TestBean(String out_trade_no, String total_amount, String subject) {
        biz_content = new BizContent();
        biz_content.out_trade_no = out_trade_no;
        biz_content.total_amount = total_amount;
        biz_content.subject = subject;
    }

    String app_id = "YOUR_ALIPAY_APP_ID";

    String method = "alipay.trade.app.pay";

    String format = "JSON";

    String charset = "utf-8";

    String sign_type = "RSA2";

    /**
     * Has no default and no setter, so it stays null unless code in this package assigns it.
     */
    String sign;

    String timestamp = "2024-12-23 16:00:40";

    String version = "1.0";

    String notify_url = "https://app.example/Order/AliPayNotify";

    public BizContent getBiz_content() {
        return biz_content;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getMethod() {
        return method;
    }

    public String getFormat() {
        return format;
    }

    public String getCharset() {
        return charset;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getNotify_url() {
        return notify_url;
    }

    /**
     * Inner, not static, so each BizContent holds a reference to the TestBean that created it and
     * cannot be made without one.
     */
    public class BizContent {
        String out_trade_no = "";

        String total_amount = "";

        String subject = "";

        String product_code = "CYCLE_PAY_AUTH";

        AgreementParams agreement_sign_params = new AgreementParams();

        public AgreementParams getAgreement_sign_params() {
            return agreement_sign_params;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getSubject() {
            return subject;
        }

        public String getProduct_code() {
            return product_code;
        }
    }


    public class AgreementParams {
        String product_code = "GENERAL_WITHHOLDING";

        String personal_product_code = "CYCLE_PAY_AUTH_P";

        String sign_scene = "INDUSTRY|DIGITAL_MEDIA";

        /**
         * Kept as JSON text inside a string, so it appears as an escaped string value rather than
         * a nested object.
         */
        String access_params = "{\"channel\":\"ALIPAYAPP\"}";

        PeriodParams period_rule_params = new PeriodParams();

        public PeriodParams getPeriod_rule_params() {
            return period_rule_params;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getPersonal_product_code() {
            return personal_product_code;
        }

        public String getSign_scene() {
            return sign_scene;
        }

        public String getAccess_params() {
            return access_params;
        }
    }

    /**
     * Every period value is a string, including the numeric ones.
     */
    public class PeriodParams{
        String period_type = "DAY";

        String period = "7";

        String execute_time = "2024-12-23";

        String single_amount = "18";

        public String getPeriod_type() {
            return period_type;
        }

        public String getPeriod() {
            return period;
        }

        public String getExecute_time() {
            return execute_time;
        }

        public String getSingle_amount() {
            return single_amount;
        }
    }

}
