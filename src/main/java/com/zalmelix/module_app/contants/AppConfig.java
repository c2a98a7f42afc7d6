/*
 * Compile-time settings read elsewhere: the edition flag, plate type and tube arrangement, serial
 * port paths, valid channel count, version string and two int codes named Error and Finish.
 */
package com.zalmelix.module_app.contants;

import com.zalmelix.module_app.viewModel.experiment.common.PlateType;

public class AppConfig {
    /**
     * The primitive and String constants here are inlined into callers at compile time, so
     * changing one needs those callers rebuilt.
     */
    public static final boolean IsProfessionalVersion = true;

    public static final PlateType Plate = PlateType.Pt16;

    public static final String RecoveryPassword = "RECOVERY_PASSWORD_PLACEHOLDER";

    public static final String TubeArrangement = "Horizontal";

    public static final int ValidChannelCount = 5;

    public final static String Version = "1.1.6.3";

    public static final String DevicePort = "/dev/ttyS6";

    public static final String PcPort = "/dev/ttyS5";

    public static final int PlateTypeDef = 3;

    public static final int Error = 2;

    public static final int Finish = 1; // 完成
}
