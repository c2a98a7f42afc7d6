package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The dye setting of the instrument: the dyes a user may pick for an assay.
 */
public class DyeCollection {
    private List<Dye> dyes;

    public List<Dye> getDyes() {
        if (dyes == null)
            dyes = new ArrayList<>();
        return dyes;
    }

    public void setDyes(List<Dye> dyes) {
        this.dyes = dyes;
    }
}
