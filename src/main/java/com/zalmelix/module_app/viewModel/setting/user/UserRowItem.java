/*
 * Binds one row of the user grid: name, type, creation and login times, a 1-based index, selection
 * with its row colour, a permission bit mask, and the row's enable/disable drop item. Changes the
 * user makes in the row are passed through two listener interfaces, set by UserViewModel, which
 * write them to storage. Selecting a drop entry first copies it into the row's own DropItem and
 * then calls the listener, so the row and storage end up with the same key. A toggled permission
 * bit goes to the listener with the new mask.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_common.utils.AppUtils;

public  class UserRowItem extends BaseObservable {
    private int userId;
    private String userName;
    private int userType;
    private String userTypeName;
    private boolean itemSelected;
    private String index;
    private String createTime;
    private String loginTime;
    private int color;
    /**
     * Each row gets its own adapter, built over the model's shared drops list.
     */
    private CustomListAdapter customListAdapter;
    private DropItem dropItem;
    private int permission;
    /**
     * Both listeners stay null until set; the row then still updates its own state but nothing is
     * persisted.
     */
    private DropSelect dropSelect;
    private boolean canDisable;
    private PermissionClick permissionClick;
    /**
     * Cached for the password edit window and overwritten locally after a change or reset, so it
     * mirrors storage only as far as those paths update it.
     */
    private String passWord;
    public void setPermissionClick(PermissionClick permissionClick) {
        this.permissionClick = permissionClick;
    }

    // Toggles the given permission bit
    public void clickPermission(int flag) {
        // If all bits of flag are set they are removed, otherwise all of them are ORed in. For
        // example, permission 5 with flag 4 gives 1, with flag 2 gives 7, and permission 1 with
        // flag 3 gives 3 because not every bit of 3 was set.
        if((this.permission & flag) == flag) {
            this.permission -= flag;
        } else {
            this.permission |= flag;
        }
        // The new mask is passed on directly; this method raises no binding notification for the
        // permission property, so only the listener hears of the change.
        if (this.permissionClick != null) {
            this.permissionClick.onClickPermission(this, this.permission);
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        this.notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
        this.notifyPropertyChanged(BR.userType);
    }

    @Bindable
    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
        this.notifyPropertyChanged(BR.userTypeName);
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * The colour is updated along with the flag, so a bound row background follows the selection
     * without any other call.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        if(this.itemSelected) {
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableSelectedRowColor));
        }  else {
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableRowsBgColor));
        }

        this.notifyPropertyChanged(BR.itemSelected);
    }

    /**
     * The view argument is not read; each click only flips the selection.
     */
    public void onItemSelected(View view) {
        setItemSelected(!this.itemSelected);
    }

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        this.notifyPropertyChanged(BR.color);
    }

    @Bindable
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
        this.notifyPropertyChanged(BR.index);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        this.notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
        this.notifyPropertyChanged(BR.loginTime);
    }


    public CustomListAdapter getCustomListAdapter() {
        return customListAdapter;
    }

    public DropItem getDropItem() {
        return dropItem;
    }

    public void setDropItem(DropItem dropItem) {
        this.dropItem = dropItem;
    }

    public void setCustomListAdapter(CustomListAdapter customListAdapter) {
        this.customListAdapter = customListAdapter;
    }

    /**
     * Copies the selected entry into the existing DropItem in place rather than replacing it. That
     * means setDropItem must have been called before any selection, and anything else holding that
     * DropItem sees the new key too. The listener runs after the copy, so it receives the updated
     * item.
     */
    private CustomListAdapter.OnItemSelect onDropSelect = (selected) -> {
        this.dropItem.setKey(((DropItem)selected).getKey());
        this.dropItem.setValue(((DropItem)selected).getValue());
        this.dropItem.setLabel(((DropItem)selected).getLabel());
        if (this.dropSelect != null) {
            this.dropSelect.onSelectDrop(this, this.dropItem);
        }
    };

    /**
     * Handed to the row's drop adapter as its selection callback.
     */
    public CustomListAdapter.OnItemSelect getOnDropSelect() {
        return this.onDropSelect;
    }

    public void setDropSelect(DropSelect dropSelect) {
        this.dropSelect = dropSelect;
    }

    @Bindable
    public boolean isCanDisable() {
        return canDisable;
    }

    public void setCanDisable(boolean canDisable) {
        this.canDisable = canDisable;
        this.notifyPropertyChanged(BR.canDisable);
    }

    @Bindable
    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
        this.notifyPropertyChanged(BR.permission);
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public interface DropSelect {
        void onSelectDrop(UserRowItem item, DropItem dropItem);
    }

    public interface PermissionClick {
        void onClickPermission(UserRowItem item, int permission);
    }
}
