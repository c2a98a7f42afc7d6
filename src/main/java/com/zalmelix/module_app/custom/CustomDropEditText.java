/*
 * Builds a compound input from an inflated layout that holds a CustomEditText, with a drawable
 * from the styled attributes on its right edge. A click on icon index 2 opens or closes a popup
 * list of DropItem choices under the field. Items passed through setDropItems or the "dropItems"
 * binding each get the internal pOnItemSelect listener. Choosing a row forwards the item to the
 * outside listener, writes its value into the field and closes the popup. The static adapters let
 * data binding write the text through "value", read it back, and hear edits through
 * "valueAttrChanged".
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.DropItem;

import java.util.ArrayList;
import java.util.List;

public class CustomDropEditText extends LinearLayout {
    Drawable mRightIcon;
    CustomEditText editText;
    /**
     * Backing list for the popup. The instance setDropItems refills this same list in place, while
     * the static binding adapter replaces the reference with the caller's list.
     */
    private List<DropItem> dropItems;

    /**
     * Non-null only while the popup is open. The icon handler uses null versus non-null to choose
     * between opening and closing.
     */
    private PopupWindow popupWindow = null;
    private View mView;

    public CustomDropEditText(Context context) {
        this(context, null);
    }

    public CustomDropEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView has to run before initAttrs, because initAttrs puts the right icon on editText, and
     * initView is what looks editText up.
     */
    public CustomDropEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dropItems = new ArrayList<>();
        initView();
        initAttrs(attrs, context);
    }

    /**
     * Outside listener told about every icon click, whatever the index, before the drop-down logic
     * runs.
     */
    private OnclickIcon mHandlerClickIcon = null;

    public void setIconClick(OnclickIcon onclickIcon) {
        this.mHandlerClickIcon = onclickIcon;
    }

    private DropItem.OnItemSelect mOnItemSelect = null;

    public void setDropItemSelect(DropItem.OnItemSelect onItemSelect) {
        this.mOnItemSelect = onItemSelect;
    }

    /**
     * The outside listener runs first, so it sees the item before the text changes. The later
     * setText then fires the text watchers, which include the binding's valueAttrChanged path.
     */
    private DropItem.OnItemSelect pOnItemSelect = new DropItem.OnItemSelect() {
        @Override
        public void onSelectItem(DropItem dropItem) {
            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(dropItem);
            }
            String selectedText = dropItem.getValue();
            editText.setText(dropItem.getValue());
            // Puts the cursor after the last character; for a value "ABC" the selection index is
            // 3.
            editText.setSelection(selectedText.length());
            closePopWindow();
        }
    };

    public void initView() {

        LayoutInflater viewInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find custom_editTxt.
        mView = viewInflater.inflate(R.layout.custom_edit_text_drop_layout,this, true);

        editText = findViewById(R.id.custom_editTxt);

        editText.setOnIconClickListener(new CustomEditText.OnIconClickListener() {
            @Override
            public void onIconClickListener(CustomEditText customEditText, int iconIndex) {
                if (mHandlerClickIcon != null) {
                    mHandlerClickIcon.onClick(customEditText, iconIndex);
                }

                // Only index 2 toggles the popup; other indices reach only the outside handler.
                // With an empty list nothing is shown and the keyboard stays as it is.
                if(iconIndex == 2){
                    if (dropItems != null && dropItems.size() > 0) {

                        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden on every toggle, whether the popup is about to
                        // open or close.
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);   //强制隐藏键盘

                        if (popupWindow == null) {
                            showPopWindow();
                        }
                        else {
                            closePopWindow();
                        }
                    }
                }
            }
        });
    }

    public interface OnclickIcon {
        void onClick(View view, int index);
    }

    public void initAttrs(@Nullable AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDropEditText);
        // Styleable index 2 is read as the right icon. Its bounds are set by hand to 32x32 pixels
        // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the
        // drawable's own bounds.
        mRightIcon = typedArray.getDrawable(2);

        mRightIcon.setBounds(new Rect(0, 0, 32, 32));

        editText.setCompoundDrawables(null,null, mRightIcon,null); //设置右图标

        //回收资源
        typedArray.recycle();
    }

    /**
     * A fresh list view and adapter are built on each open. The adapter is given the dropItems
     * reference and 85 as its binding variable id.
     */
    private void showPopWindow() {
        LayoutInflater viewInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = viewInflater.inflate(R.layout.custom_edit_text_drop_lv, null, false);

        ListView listView = layout.findViewById(R.id.pop_listView);

        CustomListAdapter<DropItem> adapter = new CustomListAdapter<>(this.getContext(),
                R.layout.custom_edit_text_drop_item, dropItems, 85);

        listView.setAdapter(adapter);

        // -2 equals WRAP_CONTENT and is kept only while this view has not been measured. A
        // measured width of 480, for example, makes the popup 480 wide, matching the field.
        int pWidth = -2;

        if(this.getMeasuredWidth() > 0){
            pWidth = this.getMeasuredWidth();
        }
        popupWindow = new PopupWindow(layout, pWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_pop_background));
        popupWindow.setOutsideTouchable(true);
        // Anchors the popup just below this whole view, not below the inner text field.
        popupWindow.showAsDropDown(this);
    }

    //关闭下拉框
    private void closePopWindow() {
        // Must only be called while popupWindow is non-null. Resetting it to null lets the next
        // icon click open a new popup.
        popupWindow.dismiss();
        popupWindow = null;
    }

    /**
     * Copies into the existing list, then gives each passed item the internal select listener, so
     * the popup rows report back here.
     */
    public void setDropItems(List<DropItem> list) {
        dropItems.clear();
        dropItems.addAll(list);

        if (list != null) {
            for (int i=0; i<list.size(); i++) {
                list.get(i).setOnItemSelect(pOnItemSelect);
            }
        }
    }

    @BindingAdapter("dropItems")
    public static void setDropItems(CustomDropEditText editText, List<DropItem> value) {
        // Unlike the instance method, this shares the caller's list, so later changes to that list
        // show up in the next popup.
        editText.dropItems = value;

        if (value != null) {
            for (int i=0; i<value.size(); i++) {
                value.get(i).setOnItemSelect(editText.pOnItemSelect);
            }
        }
    }

    @BindingAdapter("value")
    public static void setValue(CustomDropEditText editText, String value) {
        if(editText != null){
            // A null value and a null current text both count as "". When they are equal it
            // returns early, so the text, cursor and watchers are left alone, and a binding
            // write-back of the same value does not loop.
            String oldVal  = editText.editText.getText() == null ? "" :editText.editText.getText().toString();
            value = value == null ? "" : value;
            if(oldVal.equals(value)){
                return;
            }
            editText.editText.setText(value);
        }
    }

    @InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
    public static String getValue(CustomDropEditText editText) {
        return editText.editText.getText().toString();
    }

    /**
     * requireAll is false, so any subset of these attributes may be bound and the missing ones
     * arrive as null.
     */
    @BindingAdapter(value = {"onBeforeTextChanged", "onTextChanged", "afterTextChanged", "valueAttrChanged"}, requireAll = false)
    public static void setTextWatcher(final CustomDropEditText textView, final TextViewBindingAdapter.BeforeTextChanged beforeTextChanged,
                           final TextViewBindingAdapter.OnTextChanged onTextChanged,
                           final TextViewBindingAdapter.AfterTextChanged afterTextChanged,
                           final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChanged != null) {
                    beforeTextChanged.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChanged != null) {
                    onTextChanged.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChanged != null) {
                    afterTextChanged.afterTextChanged(s);
                }
                // After the optional afterTextChanged callback, onChange tells the binding to read
                // the new text through getValue.
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }


        };
        // trackListener stores the new watcher under the R.id.textWatcher tag and returns the one
        // stored before. Removing that one means rebinding swaps watchers instead of stacking
        // them.
        final TextWatcher oldValue = ListenerUtil.trackListener(textView,
                newValue, R.id.textWatcher);
        if (oldValue != null) {
            textView.editText.removeTextChangedListener(oldValue);
        }
        textView.editText.addTextChangedListener(newValue);
    }
}
