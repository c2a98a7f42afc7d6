/*
 * Holds the bindable state of the calibration-parameter import and export screen: three lists that
 * list adapters read directly, the two selected drop items, and the import file name shown in the
 * view. onLoad fills the type list. initCaliParamsSource and initExportParams rebuild their lists
 * from the calibration config stored for the connected instrument's serial number. Each rebuild
 * clears and refills the same list object, so adapters over it need only notifyDataSetChanged.
 */
package com.zalmelix.module_app.viewModel.setting.adjustParams;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.CaliParamsTypeInDef;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.service.ServiceHelper;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 校准参数导入导出的view和逻辑的数据模型
 */
public class AdjustParamsModel extends BaseObservable {

    /**
     * 导出校准参数的集合
     */
    List<DropItem> exportParamsDrops = new ArrayList<>();
    /**
     * 校准参数类型的集合
     */
    List<DropItem> caliParamsDrops = new ArrayList<>();
    /**
     * 当前导入的校准参数集合
     */
    List<AdjustParamsItem> caliParams = new ArrayList<>();
    /**
     * 当前导出的校准参数DropItem，选择器使用
     */
    private DropItem exportDropItem = null;
    /**
     * 导出的校准参数当前所选的DropItem，绑定当前所选的下拉框的位置
     */
    private DropItem caliDropItem = new DropItem(15,
            CaliParamsTypeInDef.localMaps.get(15), CaliParamsTypeInDef.localMaps.get(15));
    /**
     * 校准参数导入文件的地址
     */
    private String importPath;

    public AdjustParamsModel() {
    }

    public void onLoad() {
        // Only the type list is filled here; the parameter rows wait for initCaliParamsSource.
        initCaliParams();
    }

    /**
     * 初始化校准参数的集合
     */
    public void initCaliParams() {
        caliParamsDrops.clear();
        // One entry per type in localMaps, in that map's iteration order, with the type's text
        // used for both label fields.
        for (Map.Entry<Integer, String> item : CaliParamsTypeInDef.localMaps.entrySet()) {
            caliParamsDrops.add(new DropItem(item.getKey(), item.getValue(), item.getValue()));
        }
    }

    /**
     * 初始化校准参数
     */
    public void initCaliParamsSource() {
        caliParams.clear();
        Map<Integer, String> map = CaliParamsTypeInDef.localMaps;
        // Config results keyed by type for the current instrument; when there are none, caliParams
        // stays empty after the clear above.
        Map<Integer, String> infos = ServiceHelper.getInstrumentCalibrationConfigService().getConfigInfos(InstrumentManager.Instance().getMDeviceIns().getSerialNo());
        if (infos.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, String> item : map.entrySet()) {
            // Type 15 is never listed as a parameter row, though it is the default key of
            // caliDropItem.
            if (item.getKey() == 15) {
                continue;
            }
            if (!infos.containsKey(item.getKey())) {
                continue;
            }
            String res = infos.get(item.getKey());
            Context context = AppUtils.getLContext();
            // Type 16 is hidden only when its result equals the localized not-exist text; other
            // types still show that text as their result.
            if (item.getKey() == 16 &&
                    Objects.equals(context.getString(R.string.Calibration_NotExist), res)) {
                continue;
            }
            AdjustParamsItem adjustParamsItem = new AdjustParamsItem();
            adjustParamsItem.setResult(res);
            adjustParamsItem.setType(item.getKey());
            adjustParamsItem.setName(CaliParamsTypeInDef.localMaps.get(item.getKey()));
            caliParams.add(adjustParamsItem);
        }
    }

    /**
     * 初始化导出校准参数的集合
     */
    public void initExportParams() {
        exportParamsDrops.clear();
        Map<Integer, String> infos = ServiceHelper.getInstrumentCalibrationConfigService().getConfigInfos(InstrumentManager.Instance().getMDeviceIns().getSerialNo());
        for (Map.Entry<Integer, String> item : infos.entrySet()) {
            // Export entries carry the stored result as their second field and the localMaps name
            // as their third. They follow the config map's order, so keys outside localMaps are
            // listed too.
            exportParamsDrops.add(new DropItem(item.getKey(), item.getValue(), CaliParamsTypeInDef.localMaps.get(item.getKey())));
        }
    }

    public DropItem getExportDropItem() {
        return exportDropItem;
    }

    public void setExportDropItem(DropItem exportDropItem) {
        this.exportDropItem = exportDropItem;
    }

    public DropItem getCaliDropItem() {
        return caliDropItem;
    }

    public void setCaliDropItem(DropItem caliDropItem) {
        this.caliDropItem = caliDropItem;
    }

    @Bindable
    public String getImportPath() {
        return importPath;
    }

    public void setImportPath(String importPath) {
        this.importPath = importPath;
        // Fires the binding update so the path text in the view changes; the other setters here
        // notify nothing.
        notifyPropertyChanged(BR.importPath);
    }
}
