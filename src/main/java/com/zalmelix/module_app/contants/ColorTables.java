package com.zalmelix.module_app.contants;

import java.util.List;

/**
 * Colours (ARGB) of plates, tables and curves.
 */
public class ColorTables {
    /**
     * Background colours given to new assays, in the order they are handed out.
     */
    public static final int[] AssayColors = {
            0xFF1F77B4, 0xFF2CA02C, 0xFFFF7F0E, 0xFFD62728, 0xFF9467BD,
            0xFF8C564B, 0xFFE377C2, 0xFF17BECF, 0xFFBCBD22, 0xFF7F7F7F,
    };

    /**
     * Well colour per AssayTaskTypeInDef value, which is the index. 8 is not a task type and
     * repeats the None colour.
     */
    public static final int[] AssayTaskTypeColors = {
            0xFFF2F2F2, // None
            0xFF5B9BD5, // Unknown
            0xFFED7D31, // Standard
            0xFF70AD47, // Negative
            0xFFE84C3D, // Positive
            0xFFC0504D, // PositiveA11
            0xFF9B59B6, // PositiveA12
            0xFFD35400, // PositiveA22
            0xFFF2F2F2, // (unused)
            0xFFFFC000, // NoTemplate
            0xFFA5A5A5, // NoReserve
    };

    /**
     * SNP genotype colours: Undetermined, Homozygote1, Homozygote2, Heterozygote, and the last for
     * any other genotype (NTC, manual identification).
     */
    public static final int[] GenotypeColors = {
            0xFF7F7F7F, 0xFF1F77B4, 0xFFD62728, 0xFF2CA02C, 0xFF000000,
    };

    /**
     * Curve colours handed out by getWellColor, one per well of a 16-well plate before repeating.
     */
    private static final int[] WellColors = {
            0xFF1F77B4, 0xFFD62728, 0xFF2CA02C, 0xFFFF7F0E, 0xFF9467BD, 0xFF8C564B, 0xFFE377C2, 0xFF17BECF,
            0xFFBCBD22, 0xFF393B79, 0xFFAD494A, 0xFF637939, 0xFF8C6D31, 0xFF7B4173, 0xFF3182BD, 0xFF636363,
    };

    public static final int ProjectTableSpanLineColor = 0xFFD9D9D9;

    /**
     * Frame of a well on the plate, also the curve colour of that well in the run chart.
     */
    public static final int WellLyColor = 0xFF808080;
    public static final int WellLySelectColor = 0xFF1E90FF;

    public static final int WellTableLyColor = 0xFFFFFFFF;
    public static final int WellTableLySelectColor = 0xFFCCE5FF;

    /**
     * The first colour of the table that is not in usedColors. When every colour is taken, the
     * table is reused in turn, so the n-th assay gets colors[n % colors.length].
     */
    public static int getNewColor(int[] colors, List<Integer> usedColors) {
        for (int color : colors) {
            if (!usedColors.contains(color)) {
                return color;
            }
        }
        return colors[usedColors.size() % colors.length];
    }

    /**
     * The index is the running number of a curve. Indexes past the table repeat it.
     */
    public static int getWellColor(int index) {
        return WellColors[Math.floorMod(index, WellColors.length)];
    }
}
