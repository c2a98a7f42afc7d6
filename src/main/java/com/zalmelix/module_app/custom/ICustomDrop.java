/*
 * Contract for a DropItem selector: read, set or reset the selection, and attach its adapter.
 */
package com.zalmelix.module_app.custom;

import com.zalmelix.module_app.viewModel.DropItem;

public interface ICustomDrop {
    DropItem getSelectedItem();

    void reset();

    void setCustomDropsAdapter(CustomListAdapter<DropItem> adapter);

    void setSelectItemWithChange(DropItem item);
}
