package com.zalmelix.module_app.model;

import java.util.Objects;

/**
 * Whether the concentrations are computed from standard curves imported from another experiment
 * file instead of the standards on this plate.
 */
public class StandardCurveSetting implements Cloneable {
    private boolean usedImportedSetting;
    private ImportedCurveSetting importedSetting;

    /**
     * Compares the flag and the imported file.
     */
    public boolean areEqual(StandardCurveSetting other) {
        if (other == null) return false;
        return usedImportedSetting == other.usedImportedSetting
                && Objects.equals(getImportedSetting().getFileName(), other.getImportedSetting().getFileName());
    }

    @Override
    public StandardCurveSetting clone() {
        try {
            StandardCurveSetting copy = (StandardCurveSetting) super.clone();
            if (importedSetting != null)
                copy.importedSetting = importedSetting.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public boolean isUsedImportedSetting() {
        return usedImportedSetting;
    }

    public void setUsedImportedSetting(boolean usedImportedSetting) {
        this.usedImportedSetting = usedImportedSetting;
    }

    /**
     * Created on first access; its file name stays null until a curve is imported.
     */
    public ImportedCurveSetting getImportedSetting() {
        if (importedSetting == null)
            importedSetting = new ImportedCurveSetting();
        return importedSetting;
    }

    public void setImportedSetting(ImportedCurveSetting importedSetting) {
        this.importedSetting = importedSetting;
    }
    /*endregion*/
}
