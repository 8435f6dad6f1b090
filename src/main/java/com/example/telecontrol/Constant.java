/*
 * Holds shared string keys: a default value, a first-open marker, and the extra names used when
 * passing values between screens.
 */
package com.example.telecontrol;

public class Constant {

    public static String defValue = "defValue";

    public static String FIRST_OPEN = "FIRST_OPEN";

    //传值使用
    public interface Intent {
        String name = "name";
        String TYPE = "type";
        String weight = "weight";
        String height = "height";
        String DATA = "data";
        String AGREEMENT = "agreement";
    }

}
