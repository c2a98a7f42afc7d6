/*
 * Fills a target-selection drop-down from the assays an experiment uses, grouping them under their
 * detectors, then restores the previous selection where an equivalent item still exists. Two
 * public entry points unwrap a WeakReference to a CustomDrop or a CustomDropGrid and call one
 * private builder. The builder sets the adapter's data, hands the adapter to the control, then
 * selects an item through setSelectItemWithChange, or resets the control when nothing is listed.
 */
package com.zalmelix.module_app.utils;

import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.ICustomDrop;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 下拉框的帮助
 */
public class ComboBoxHelper {
    /**
     * 绑定靶标选择的下拉框数据源
     * @param assaySensitive 为空时按 true 处理；为 true 时展开检测器下的靶标，检测器只有一个靶标时只显示该靶标；为 false 时只显示检测器
     */
    public static void bindTargetSelectComboBox(CustomListAdapter<DropItem> adt, WeakReference<CustomDrop> cb, Experiment experiment, Boolean assaySensitive) {
        if (assaySensitive == null)
            _bindTargetSelectComboBox(adt,cb.get(),experiment,true,false);
        else {
            _bindTargetSelectComboBox(adt,cb.get(),experiment,assaySensitive,false);
        }
    }

    /**
     * Entry point for the grid control; assays are always expanded here.
     */
    public static void bindTargetSelectComboBoxForRun(CustomListAdapter<DropItem> adt, WeakReference<CustomDropGrid> cb, Experiment experiment) {
        _bindTargetSelectComboBox(adt,cb.get(),experiment,true,true);
    }

    private static void _bindTargetSelectComboBox(CustomListAdapter<DropItem> adt, ICustomDrop cb, Experiment experiment,boolean assaySensitive,boolean isRun ) {
        // Captured before the adapter is replaced so the choice can be carried over to the rebuilt
        // list.
        var previousSelection = cb.getSelectedItem();
        List<DropItem> items = new ArrayList<>();
        List<Assay> assays = experiment.usedAssays();
        // A copy of the detector list, in the experiment's order, which also becomes the payload
        // of the combined item added below.
        var allDetectors = new ArrayList<Detector>(experiment.getDetectors());
        int num = 0;
        //绑定所有检测器
        for (var item : allDetectors) {
            // Detectors with no used assay are skipped entirely and do not count toward num.
            if (assays.stream().anyMatch(j -> j.getDetector() == item)) {
                num+=1;
                List<Assay> cur = assays.stream().filter(j -> j.getDetector() == item).collect(Collectors.toList());
                // cur has at least one element because anyMatch passed. With one assay and
                // expansion on, the assay replaces its detector; otherwise the detector is listed,
                // followed by its assays when expansion is on. Example: detector A with assays a1,
                // a2 and detector B with b1 gives A, a1, a2, b1.
                if (cur.size() <= 1 && assaySensitive) {
                    items.add(new DropItem(0, cur.get(0)));
                } else {
                    items.add(new DropItem(0, item));
                    if (assaySensitive) {
                        for (var item2 : cur) {
                            items.add(new DropItem(0, item2));
                        }
                    }
                }
            }
        }
        // The combined item is inserted first only when two or more detectors have assays; the
        // example above becomes combined, A, a1, a2, b1.
        if(num > 1)
            //绑定全添加
            items.add(0, new DropItem(0, allDetectors));
        // Keys are renumbered after the insertion so each matches its position, e.g. 0 to 4 for
        // the five items above.
        for (int i = 0; i < items.size(); i++)
            items.get(i).setKey(i);
        adt.setData(items);
        cb.setCustomDropsAdapter(adt);

        if (items.isEmpty())
            cb.reset();
        else {
            // With no previous choice the first item is selected; otherwise an item of the same
            // kind is sought (the all item, the same detector, or the same assay), falling back to
            // the first item.
            if(previousSelection==null) {
                cb.setSelectItemWithChange(items.get(0));
            }else{
                if(previousSelection.isAll()){
                    Optional<DropItem> selectedItem = items.stream().filter(DropItem::isAll).findFirst();
                    if(selectedItem.isPresent())
                        cb.setSelectItemWithChange(selectedItem.get());
                    else
                        cb.setSelectItemWithChange(items.get(0));
                }
                else if(previousSelection.isDetector()) {
                    // Detectors and assays are compared by reference, so a match is found only
                    // when the experiment still holds the same instances as before.
                    Optional<DropItem> selectedItem = items.stream().filter(i -> i.getDetector()== previousSelection.getDetector()).findFirst();
                    if(selectedItem.isPresent())
                        cb.setSelectItemWithChange(selectedItem.get());
                    else
                        cb.setSelectItemWithChange(items.get(0));
                }
                else{
                    Optional<DropItem> selectedItem = items.stream().filter(i -> i.getAssay()== previousSelection.getAssay()).findFirst();
                    if(selectedItem.isPresent())
                        cb.setSelectItemWithChange(selectedItem.get());
                    else
                        cb.setSelectItemWithChange(items.get(0));
                }
            }
        }
    }
}
