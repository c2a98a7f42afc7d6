/*
 * A GridView that shows DropItem entries through a CustomListAdapter, marks the chosen entry,
 * unmarks the rest and mirrors the choice in selectedItem. A user click arrives through the
 * adapter callback installed in setCustomDropsAdapter. setSelectItemKey marks by key without
 * notifying, setSelectItemWithChange marks by key and notifies mOnItemSelect, and reset clears the
 * stored choice. The selection methods do nothing until an adapter with data is set. Only the
 * two-argument constructor calls initAttrs and initView, and both are empty.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.GridView;

import com.zalmelix.module_app.viewModel.DropItem;

import java.util.Optional;

public class CustomDropGrid extends GridView implements ICustomDrop {
    private final String TAG = "CustomDropGrid";
    private DropItem selectedItem = null;

    CustomListAdapter.OnItemSelect<DropItem> mOnItemSelect;
    CustomListAdapter<DropItem> mCustomDropsAdapter;

    public CustomDropGrid(Context context) {
        super(context);
    }

    public CustomDropGrid(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs, context);
        initView(context);
    }

    public CustomDropGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomDropGrid(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DropItem getSelectedItem() {
        return selectedItem;
    }

    public void initAttrs(AttributeSet attrs, Context context) {
    }

    public void initView(Context context) {
    }

    public void setOnItemSelect(CustomListAdapter.OnItemSelect<DropItem> onItemSelect) {
        this.mOnItemSelect = onItemSelect;
    }

    public void setCustomDropsAdapter(CustomListAdapter<DropItem> adapter) {
        this.mCustomDropsAdapter = adapter;
        this.setAdapter(adapter);

        // When the grid is disabled the click is logged and dropped: no marks change and no one is
        // notified. Otherwise each item's mark is set by equals against the clicked item. If
        // several items are equal, the last one in the list is stored. The listener receives the
        // clicked instance t.
        this.mCustomDropsAdapter.setmOnItemSelect((t) -> {
            if (!this.isEnabled()) {
                Log.d(TAG, "组件已禁用，不发送选中通知。");
                return;
            }

            // 确保只有一个 DropItem 被选中
            DropItem lastSelected = null;
            // Iterates the adapter's live list, so it marks whatever data the adapter holds at
            // click time.
            for (DropItem item : this.mCustomDropsAdapter.getDatas()) {
                // Matches by equals. The marked item is also stored in selectedItem.
                boolean matched = item.equals(t);
                item.setItemSelected(matched); // 只选中当前点击的项目
                if (matched) {
                    lastSelected = item;
                }
            }
            selectedItem = lastSelected;

            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(t);
            }
        });
    }

    /**
     * Picks the first item whose key equals value and marks it silently. If no key matches, the
     * current selection is kept.
     */
    public void setSelectItemKey(int value) {
        if (mCustomDropsAdapter == null) {
            return;
        }

        if (mCustomDropsAdapter.getDatas().isEmpty()) {
            return;
        }


        Optional<DropItem> filterDrop = mCustomDropsAdapter.getDatas().stream()
                .filter(item -> item.getKey() == value)
                .findFirst();

        filterDrop.ifPresent(this::setSelectedItem);
    }

    private void setSelectedItem(DropItem selected) {
        if (mCustomDropsAdapter == null) {
            return;
        }

        if (mCustomDropsAdapter.getDatas().isEmpty()) {
            return;
        }

        DropItem lastSelected = null;
        for (DropItem item : mCustomDropsAdapter.getDatas()) {
            // Matches by identity rather than equals. Both callers pass an item taken from this
            // same list, so the match is found.
            if (item == selected) {
                item.setItemSelected(true);
                lastSelected = item;
            } else {
                item.setItemSelected(false);
            }
        }
        selectedItem = lastSelected;
    }

    /**
     * Will be change and trigger onSelectItem
     */
    public void setSelectItemWithChange(DropItem item) {
        if (mCustomDropsAdapter == null) {
            return;
        }

        if (mCustomDropsAdapter.getDatas().isEmpty()) {
            return;
        }

        // Looks up by the given item's key, so the caller may pass any instance with that key. The
        // listener then receives the list's own instance, not the argument.
        Optional<DropItem> filterDrop = mCustomDropsAdapter.getDatas().stream()
                .filter(t -> t.getKey() == item.getKey())
                .findFirst();

        if (filterDrop.isPresent()) {
            DropItem selected = filterDrop.get();

            setSelectedItem(selected);

            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(selectedItem);
            }
        }
    }


    /**
     * Clears the stored item and its mark.
     */
    @Override
    public void reset() {
        // Only the stored item is unmarked. Marks on other items, if any, stay as they are.
        if (selectedItem != null) {
            selectedItem.setItemSelected(false);
            selectedItem = null;
        }
    }
}
