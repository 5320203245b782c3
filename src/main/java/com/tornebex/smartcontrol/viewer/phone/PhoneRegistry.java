/*
 * Holds the fixed list of phone model classes, starting with NoPhone, in the order that
 * getPhoneClasses hands them out. Each entry is a Class object rather than an instance, so callers
 * must create the phones themselves.
 */
package com.tornebex.smartcontrol.viewer.phone;

public final class PhoneRegistry {

    /** Phone classes. */
    private static final Class<?>[] PHONE_CLASSES = {NoPhone.class, Nokia_6110_Navigator.class,
            Nokia_6120_Classic.class,
            Nokia_6124_Classic.class,
            Nokia_6220_Classic.class, Nokia_5800_XPressMusic.class, Nokia_E50.class, Nokia_E51.class,
            Nokia_E52.class, Nokia_E60.class,
            Nokia_E61.class, Nokia_E61i.class, Nokia_E65.class, Nokia_E66.class, Nokia_E71.class, Nokia_E75.class,
            Nokia_E90.class,
            Nokia_N73.class, Nokia_N78.class, Nokia_N79.class, Nokia_N80.class, Nokia_N81.class, Nokia_N82.class,
            Nokia_N95.class,
            Nokia_N95_8GB.class, Nokia_N96.class, Nokia_X6.class, PPC_HTC_Hermes.class, PPC_HTC_Artemis.class,
            PPC_HTC_Universal.class,
            PPC_HTC_Wizard.class, PPC_HTC_Touch.class, PPC_Palm_Treo750.class, PPC_Palm_Treo_Pro.class,
            PPC_HTC_TYTN_II.class,
            PPC_HTC_Touch_Diamond.class, PPC_Samsung_Omnia.class, SP_Samsung_B7330.class, SP_HTC_S310.class,
            BlackBerry_8120.class,
            BlackBerry_8300.class, BlackBerry_9000.class};

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes the
     * list for every later caller.
     */
    public static Class[] getPhoneClasses() {
        return PHONE_CLASSES;
    }

}
