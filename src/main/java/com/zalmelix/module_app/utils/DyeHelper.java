package com.zalmelix.module_app.utils;

import com.zalmelix.module_app.viewModel.experiment.common.Dye;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The dyes a new experiment offers. Until a dye setting is loaded these are the standard dyes of
 * the five channels; the first dye listed for a channel is the default for assays on it.
 */
public class DyeHelper {
    /**
     * Returned as is by getKnownDyes, so callers that remove from it change what later callers
     * see.
     */
    private static final List<Dye> knownDyes = createDefaultDyes();

    // 防止被实例化
    private DyeHelper() {
    }

    public static List<Dye> getKnownDyes() {
        return knownDyes;
    }

    /**
     * Replaces the known dyes with copies of the given ones, in their order, followed by the
     * standard dyes of each channel the given ones leave without a dye, so a new assay on any of
     * the five channels still finds one. Dyes without a name are skipped. A null or empty list, or
     * one without any named dye, keeps the current dyes.
     */
    public static void setUsedDyes(List<Dye> dyes) {
        if (dyes == null) {
            return;
        }
        List<Dye> used = new ArrayList<>();
        for (Dye dye : dyes) {
            if (dye != null && !StringUtils.isEmpty(dye.getName())) {
                used.add(dye.clone());
            }
        }
        if (used.isEmpty()) {
            return;
        }
        for (Dye dye : createDefaultDyes()) {
            if (used.stream().noneMatch(d -> d.getChannel() == dye.getChannel())) {
                used.add(dye);
            }
        }
        knownDyes.clear();
        knownDyes.addAll(used);
    }

    /**
     * 通道1 FAM/SYBR，通道2 VIC/HEX，通道3 ROX，通道4 CY5，通道5 CY5.5
     */
    private static List<Dye> createDefaultDyes() {
        List<Dye> dyes = new ArrayList<>();
        dyes.add(new Dye("FAM", 1));
        dyes.add(new Dye("SYBR", 1));
        dyes.add(new Dye("VIC", 2));
        dyes.add(new Dye("HEX", 2));
        dyes.add(new Dye("ROX", 3));
        dyes.add(new Dye("CY5", 4));
        dyes.add(new Dye("CY5.5", 5));
        return dyes;
    }
}
