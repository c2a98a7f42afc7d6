/*
 * A drop-down selector: it inflates the layout named by the outLayout attribute, binds a
 * display-only DropItem to it, and when tapped opens a PopupWindow whose ListView is fed by a
 * CustomListAdapter. Picking a row copies its icon, value and label into the display item, records
 * the row as selectedItem and forwards it to the listener. The programmatic setters select by
 * index, key, or key plus value in the same way, but only setSelectItemWithChange also notifies
 * the listener. reset clears the display item and the selection.
 */
package com.zalmelix.module_app.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.utils.ResourceUtils;
import com.zalmelix.module_app.viewModel.DropItem;

import java.util.Optional;

public class CustomDrop extends FrameLayout implements ICustomDrop {

    /**
     * At most one popup is open; showPopWindow closes the previous one before building a new one.
     */
    private PopupWindow popupWindow = null;

    CustomListAdapter<DropItem> mCustomDropsAdapter;

    CustomListAdapter.OnItemSelect<DropItem> mOnItemSelect;

    String _outLayout;

    /**
     * Pixels subtracted from the popup's y position, so a positive value pulls it up over the
     * control's bottom edge.
     */
    float offY = 0;

    /**
     * Fixed list height in pixels when above zero; zero keeps the list's layout height.
     */
    float layHeight = 0;

    /**
     * The copy shown in the control; selectedItem points at the adapter's own item, while this one
     * only receives its icon, value and label.
     */
    DropItem dropItem = new DropItem(" "," ");
    private DropItem selectedItem = null;

    public CustomDrop(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the attributes and inflates the visible layout; the others leave
     * the control empty.
     */
    public CustomDrop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView(context);
    }

    public CustomDrop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomDrop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public DropItem getSelectedItem() {
        return selectedItem;
    }

    public void setmOnItemSelect(CustomListAdapter.OnItemSelect<DropItem> mOnItemSelect) {
        this.mOnItemSelect = mOnItemSelect;
    }



    public void initAttrs(AttributeSet attrs, Context context) {
        @SuppressLint("Recycle") TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CustomDrop);
        // A layout name, resolved to an id in initView; it must name an existing layout for the
        // inflate there to work.
        _outLayout = t.getString(R.styleable.CustomDrop_outLayout);
        offY = t.getFloat(R.styleable.CustomDrop_offY, 0);
        layHeight = t.getFloat(R.styleable.CustomDrop_layHeight, 0);
        t.recycle();
    }

    public void initView(Context context) {
        int outLayoutId = ResourceUtils.getLayoutId(getContext(), _outLayout);
        // Inflated into this FrameLayout with attachToRoot true, so the bound layout becomes the
        // control's visible content.
        ViewDataBinding outBinding = DataBindingUtil.inflate(LayoutInflater.from(context), outLayoutId, this, true);
        outBinding.setVariable(BR.dropItem, dropItem);
        outBinding.getRoot().setOnClickListener(View -> {
           if (!isEnabled()) {
               return;
           }
           int location[] = new int[2];
           View.getLocationOnScreen(location);
           int off = View.getMeasuredHeight();
           // Example: top at y 100 on screen, height 40, offY 5 gives a popup top of 135, just
           // under the control.
           location[1] = location[1] + off - (int)offY;
           showPopWindow(View, location);
        });
    }

    @Override
    public void setCustomDropsAdapter(CustomListAdapter<DropItem> adapter) {
        setmCustomDropsAdapter(adapter);
    }

    public void setmCustomDropsAdapter(CustomListAdapter<DropItem> mCustomDropsAdapter) {
        this.mCustomDropsAdapter = mCustomDropsAdapter;
    }

    /**
     * index must lie within the adapter's list; only a null adapter and an empty list are guarded,
     * and the listener is not called.
     */
    public void setSelectItemIndex(int index) {
        if (mCustomDropsAdapter == null) return;
        if (mCustomDropsAdapter.getDatas().isEmpty()) return;
        DropItem selItem = mCustomDropsAdapter.getDatas().get(index);
        dropItem.setItemSelected(true);
        dropItem.setIcon(selItem.getIcon());
        dropItem.setValue(selItem.getValue());
        dropItem.setLabel(selItem.getLabel());
        selectedItem = selItem;
    }

    /**
     * The first item with a matching key wins; if none matches, the current selection is kept
     * unchanged.
     */
    public void setSelectItemKey(int key) {
        if (mCustomDropsAdapter == null) return;
        if (mCustomDropsAdapter.getDatas().isEmpty()) return;
        DropItem selItem = null;
        for (DropItem item : mCustomDropsAdapter.getDatas()) {
            if (item.getKey() == key) {
                selItem = item;
                break;
            }
        }
        if (selItem == null) {
            return;
        }
        dropItem.setItemSelected(true);
        dropItem.setIcon(selItem.getIcon());
        dropItem.setValue(selItem.getValue());
        dropItem.setLabel(selItem.getLabel());
        selectedItem = selItem;
    }


    /**
     * Matches on both key and value, unlike setSelectItemKey; no match or a null item leaves the
     * selection as it was.
     */
    public void setSelectItem(DropItem item) {
        if (mCustomDropsAdapter == null) return;
        if (item == null) return;
        if (mCustomDropsAdapter.getDatas().isEmpty()) return;
        Optional<DropItem> optional = mCustomDropsAdapter.getDatas().stream().filter(o -> o.getKey() == item.getKey() && o.getValue().equals(item.getValue())).findFirst();
        if (optional.isPresent()) {
            DropItem selItem = optional.get();
            dropItem.setItemSelected(true);
            dropItem.setIcon(selItem.getIcon());
            dropItem.setValue(selItem.getValue());
            dropItem.setLabel(selItem.getLabel());
            selectedItem = selItem;
        }
    }

    @Override
    public void setSelectItemWithChange(DropItem item) {
        if (mCustomDropsAdapter == null) return;
        if (mCustomDropsAdapter.getDatas().isEmpty()) return;
        // Matches by key only, then fires mOnItemSelect, so listeners react as if the user had
        // picked the item.
        Optional<DropItem> optional = mCustomDropsAdapter.getDatas().stream().filter(o -> o.getKey() == item.getKey()).findFirst();
        if (optional.isPresent()) {
            DropItem selItem = optional.get();
            dropItem.setItemSelected(true);
            dropItem.setIcon(selItem.getIcon());
            dropItem.setValue(selItem.getValue());
            dropItem.setLabel(selItem.getLabel());
            selectedItem = selItem;
            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(selItem);
            }
        }
    }

    @Override
    public void reset() {
        // Clears every shown field and the stored selection; the listener is not notified.
        dropItem.setItemSelected(false);
        dropItem.setIcon(null);
        dropItem.setValue("");
        dropItem.setLabel("");
        dropItem.setKey(-1);
        selectedItem = null;
    }

    /**
     * 创建PopupWindow
     */
    private void showPopWindow(View v, int location[]) {
        // An outside touch dismisses the popup without clearing this field, so a stale instance is
        // dismissed again here and replaced.
        if (popupWindow != null) {
            closePopWindow();
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置布局文件
        View contentView = inflater.inflate(R.layout.custom_drop_lv, null, false);
        ListView listView = contentView.findViewById(R.id.pop_listView);
        // 设置数据适配器
        if (mCustomDropsAdapter == null) return;
        listView.setAdapter(mCustomDropsAdapter);

        if (layHeight > 0) {
            ViewGroup.LayoutParams layParam = listView.getLayoutParams();
            layParam.height = (int)layHeight;
            listView.setLayoutParams(layParam);
        }

        // Built per popup and set on the shared adapter, replacing any earlier selection listener
        // it had; the listener call and closing still run when a null item is reported.
        CustomListAdapter.OnItemSelect<DropItem> onItemSelect = pSelectedItem -> {
            if (pSelectedItem != null) {
                pSelectedItem.setItemSelected(true);
                dropItem.setIcon(pSelectedItem.getIcon());
                dropItem.setValue(pSelectedItem.getValue());
                dropItem.setLabel(pSelectedItem.getLabel());
                dropItem.setItemSelected(true);
                selectedItem = pSelectedItem;
            }
            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(pSelectedItem);
            }
            closePopWindow();
        };

        mCustomDropsAdapter.setmOnItemSelect(onItemSelect);

        // 弹窗宽度取控件宽度，高度自适应
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        //创建PopupWindow实例
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_pop_background));
        // 点击弹框外部让其自动消失
        popupWindow.setOutsideTouchable(true);

        // location holds the screen coordinates from the click handler; LEFT|TOP makes them the
        // popup's top-left corner.
        popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP,
                location[0], location[1]);
    }

    // 关闭弹窗
    private void closePopWindow() {
        // Callers must check popupWindow first, since it is dereferenced directly.
        popupWindow.dismiss();
        popupWindow = null;
    }
}
