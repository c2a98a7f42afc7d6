/*
 * Broadcast receiver that sorts USB attach and detach events into printer events and mass-storage
 * events, and reports them through three listener interfaces. Printers are recognized by a fixed
 * vendor and product id, and storage devices by class 8 on their first interface; other devices
 * are ignored. For storage, an attach rescans the devices and either calls the add listener at
 * once or asks the user for permission. In the permission case, an inner receiver that is
 * registered only for the request calls the add listener once permission is granted.
 * getMassStorageDevices() returns null until init() or an attach scan has run.
 */
package com.zalmelix.module_app.manager.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.Objects;

/**
 * Usb连接广播接收器
 */
public class UsbReceiver extends BroadcastReceiver {
    /**
     * USB存储接口CID标识
     */
    private static final int INTERFACE_CLASS = 8;
    private static final String TAG = "UsbReceiver";
    private static final int PRINTER_PID = 20497;
    private static final int PRINTER_VID = 1046;

    android.hardware.usb.UsbManager usbManager = (android.hardware.usb.UsbManager) AppUtils.getContext().getSystemService(Context.USB_SERVICE);
    UsbPermissionReceiver mUsbPermissionReceiver = new UsbPermissionReceiver();
    String ACTION_DEVICE_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * FLAG_MUTABLE lets the system fill in the device and grant extras on the result, and
     * setPackage keeps the broadcast inside this app.
     */
    PendingIntent mPermissionIntent = PendingIntent.getBroadcast(AppUtils.getContext(), 0, new Intent(ACTION_DEVICE_PERMISSION).setPackage(AppUtils.getContext().getPackageName()), PendingIntent.FLAG_MUTABLE);
    private boolean permissionReceiverRegistered;
    IntentFilter permissionFilter = new IntentFilter(ACTION_DEVICE_PERMISSION);
    /**
     * Result of the last scan by init() or doChange(); null before either has run.
     */
    UsbMassStorageDevice[] massStorageDevices;
    /**
     * 添加时调用事件
     */
    private OnAddUsbListener addUsbListener;
    /**
     * 删除时调用事件
     */
    private OnRemoveUsbListener removeUsbListener;

    private OnPrinterListener printerListener;

    /**
     * Last attached printer, set by init()'s device-list scan or by an attach broadcast; null
     * after a printer detach.
     */
    private UsbDevice printerDevice;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        UsbDevice device = intent.getParcelableExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        // Only the first interface's class is checked.
        int intfClass = device.getInterface(0).getInterfaceClass();
        if (isPrinter(device)) {
            Log.i(TAG, "插入 或 拔出打印机设备：" + intfClass);
            // Any action other than attach counts as a printer detach.
            if (android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                printerDevice = device;
            } else {
                printerDevice = null;
            }
            if (printerListener != null) {
                printerListener.onChange(printerDevice);
            }
            return;
        }

        // Class 8 is the USB mass storage class.
        if (intfClass != INTERFACE_CLASS) return;

        if (android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            doChange();
        } else if (android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            if (removeUsbListener != null) {
                removeUsbListener.onRemoveUsb();
            }
        }
    }

    public UsbDevice getPrinterDevice() {
        return printerDevice;
    }

    public void init() {
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(AppUtils.getContext());
        // Takes the first matching printer from the system device list, or null if there is none.
        printerDevice = usbManager.getDeviceList().values().stream().filter(this::isPrinter).findFirst().orElse(null);
    }

    private boolean isPrinter(UsbDevice device) {
        return device.getProductId() == PRINTER_PID && device.getVendorId() == PRINTER_VID;
    }

    /**
     * 获取usb设备列表
     *
     * @return
     */
    public UsbMassStorageDevice[] getMassStorageDevices() {
        return this.massStorageDevices;
    }

    private void doChange() {
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(AppUtils.getContext());
        // Only the first storage device is considered, matching the device UsbManager chooses.
        if (massStorageDevices.length > 0) {
            UsbMassStorageDevice device = massStorageDevices[0];
            // 申请权限
            UsbDevice usbdev = device.getUsbDevice();
            if (!usbManager.hasPermission(usbdev)) {
                requestPermission(usbdev);
            } else {
                if (null != addUsbListener) {
                    addUsbListener.onAddUsb(device);
                }
            }
        }
    }

    /**
     * 注册usb权限
     *
     * @param usbDevice
     */
    public void requestPermission(UsbDevice usbDevice) {
        // The permission receiver unregisters itself on its first result, so this flag lets the
        // next request register it again.
        if (!permissionReceiverRegistered) {
            AppUtils.getContext().registerReceiver(mUsbPermissionReceiver, permissionFilter);
            permissionReceiverRegistered = true;
        }
        usbManager.requestPermission(usbDevice, mPermissionIntent);
    }

    /**
     * 设置添加时调用
     *
     * @param addUsbListener 调用对象
     */
    public void setAddUsbListener(OnAddUsbListener addUsbListener) {
        this.addUsbListener = addUsbListener;
    }

    /**
     * 设置移除时调用
     *
     * @param removeUsbListener 调用对象
     */
    public void setRemoveUsbListener(OnRemoveUsbListener removeUsbListener) {
        this.removeUsbListener = removeUsbListener;
    }

    public void setPrinterListener(OnPrinterListener printerListener) {
        this.printerListener = printerListener;
    }

    /**
     * 插入USB调用接口
     */
    public interface OnAddUsbListener {
        void onAddUsb(UsbMassStorageDevice usbDevice);
    }

    /**
     * 移除USB调用接口
     */
    public interface OnRemoveUsbListener {
        void onRemoveUsb();
    }

    public interface OnPrinterListener {
        void onChange(UsbDevice usbDevice);
    }

    /**
     * Usb权限调用
     */
    private class UsbPermissionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(ACTION_DEVICE_PERMISSION, action)) {
                // Unregisters before handling, so each registration handles one result.
                if (permissionReceiverRegistered) {
                    AppUtils.getContext().unregisterReceiver(this);
                    permissionReceiverRegistered = false;
                }
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                        if (usbDevice != null) {
                            //user choose YES for your previously popup window asking for grant permisson for this usb device
                            Log.e(TAG, "usb EXTRA_PERMISSION_GRANTED");
                            if (addUsbListener != null) {
                                // The listener gets the first device of the last scan rather than
                                // the device named in the intent, and it is called only when that
                                // scan found at least one device.
                                if (massStorageDevices.length > 0) {
                                    addUsbListener.onAddUsb(massStorageDevices[0]);
                                }
                            }
                        }
                    } else {
                        //user choose NO for your previously popup window asking for grant permission for this usb device
                        Log.e(TAG, "usb EXTRA_PERMISSION_GRANTED null!!!");
                    }
                }
            }
        }
    }
}
