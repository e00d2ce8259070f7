package com.selrorel.lib.pay;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int module_pay_activity_pay_test = 0x7f0b01b7;
        public static final int module_pay_activity_wechat_pay_result = 0x7f0b01b8;
    }

    public static final class id {
        private id() {
        }
        public static final int btn_ali = 0x7f090121;
        public static final int btn_wechat = 0x7f090168;
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static final int ic_launcher = 0x7f0c001e;
    }

    public static final class style {
        private style() {
        }
        public static final int Transparent = 0x7f0f015e;
    }
}
