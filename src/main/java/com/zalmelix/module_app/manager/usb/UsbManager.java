/*
 * Singleton that tracks the attached USB mass-storage device and the USB printer; it is built once
 * through init(activity) and then reached with getInstance(). Construction wires three callbacks
 * into a UsbReceiver, registers that receiver with the activity for attach and detach broadcasts,
 * and scans for devices already plugged in through initUsb(). When a storage device becomes
 * usable, the add callback opens it, checks it for a password file while nobody is logged in, and
 * then forwards it to the handlers registered by pages. Removal clears the device and notifies the
 * remove handlers. The printer is connected lazily on the first getPrinter() call and dropped when
 * the receiver reports it detached.
 */
package com.zalmelix.module_app.manager.usb;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.EncryptHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * USB 接口设备管理器
 *
 */
public class UsbManager {
    private static final String TAG = "UsbManager";

    /**
     * 上下文
     */
    private static WeakReference<AppCompatActivity> _context = null;

    /**
     * 实例
     */
    private static volatile UsbManager _instance = null;
    /**
     * usb
     */
    android.hardware.usb.UsbManager usbManager = (android.hardware.usb.UsbManager) AppUtils.getContext().getSystemService(Context.USB_SERVICE);

    /**
     * usb接收器
     */
    private static UsbReceiver usbReceiver = null;

    /**
     * Page-level handlers, called in registration order after a storage device has been opened. A
     * handler added twice is called twice, and it needs one unregisterHandlers call per
     * registration.
     */
    List<UsbReceiver.OnAddUsbListener> _addHandles = new ArrayList<>();
    List<UsbReceiver.OnRemoveUsbListener> _removeHandles = new ArrayList<>();

    /**
     * Cached printer connection from getPrinter(); null means the next getPrinter() call tries to
     * connect again.
     */
    private UsbPrinter printerDevice = null;

    /**
     * usb存储设备
     */
    UsbMassStorageDevice usbDevice = null;

    /**
     * 添加时调用对象
     */
    UsbReceiver.OnAddUsbListener add = (dev) -> {
        // U盘
        usbDevice = dev;
        // Runs when the receiver reports a permitted storage device. The device is stored first,
        // then opened with init(), and the page handlers hear about it only if init and the
        // password check both finish without throwing. Any exception resets usbDevice to null, and
        // no handler is called.
        Log.i(TAG, "插入USB存储设备: " + usbDevice.getUsbDevice().getDeviceName());
        try {
            usbDevice.init();
            checkPwdFile(usbDevice);
            _addHandles.forEach(h -> h.onAddUsb(dev));
        } catch (Exception ex) {
            Log.e(TAG, "初始化usb失败: " + ex.getMessage());
            usbDevice = null;
        }
    };


    /**
     * 删除时调用对象
     */
    UsbReceiver.OnRemoveUsbListener remove = () -> {
        // Clears the current device no matter which storage device was unplugged, then notifies
        // every remove handler; the log shows <NULL> when no device was held.
        Log.i(TAG, "移除USB存储设备: " + (usbDevice == null ? "<NULL>" : usbDevice.getUsbDevice().getDeviceName()));

        usbDevice = null;
        _removeHandles.forEach(UsbReceiver.OnRemoveUsbListener::onRemoveUsb);
    };

    /**
     * Attach only logs, because the connection is made later in getPrinter(). On detach the cached
     * printer is dropped, so the next getPrinter() call connects again.
     */
    final UsbReceiver.OnPrinterListener onPrinterListener = usbDevice -> {
        if (usbDevice != null) {
            Log.i(TAG, "已连接打印机: " + usbDevice.getProductName());
        } else {
            Log.i(TAG, "打印机已断开连接");
            printerDevice = null;
        }
    };

    /**
     * 初始化实例
     *
     * @param context
     */
    private UsbManager(AppCompatActivity context) {
        // The activity is held weakly so the singleton does not keep it alive; init() swaps in a
        // new one once the old one is collected or destroyed.
        _context = new WeakReference<>(context);
        usbReceiver = new UsbReceiver();
        usbReceiver.setAddUsbListener(this.add);
        usbReceiver.setRemoveUsbListener(this.remove);
        usbReceiver.setPrinterListener(this.onPrinterListener);

        // Only attach and detach are listened for here. Permission results arrive through the
        // receiver's own permission receiver, which then calls the add callback.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        context.registerReceiver(usbReceiver, filter);
        // Picks up devices that were plugged in before the receiver was registered, since no
        // attach broadcast arrives for them.
        initUsb();
    }

    /**
     * 注册添加事件
     *
     * @param handler
     */
    public void registerAddHandler(UsbReceiver.OnAddUsbListener handler) {
        _addHandles.add(handler);
    }

    /**
     * 注册移除事件
     *
     * @param handler
     */
    public void registerRemoveHandler(UsbReceiver.OnRemoveUsbListener handler) {
        _removeHandles.add(handler);
    }

    /**
     * 注销添加、移除事件（页面的 ViewModel 清除时调用）
     */
    public void unregisterHandlers(UsbReceiver.OnAddUsbListener addHandler, UsbReceiver.OnRemoveUsbListener removeHandler) {
        // Each list drops only its first matching reference, so the same lambda instances that
        // were passed to register must be passed here.
        _addHandles.remove(addHandler);
        _removeHandles.remove(removeHandler);
    }

    /**
     * 初始化usb
     */
    public void initUsb() {
        // Resets the device and rescans; only the first storage device found is used, and any
        // others are ignored.
        usbDevice = null;
        usbReceiver.init();

        UsbMassStorageDevice[] devLists = usbReceiver.getMassStorageDevices();

        Log.i(TAG, String.format("初始化USB控制器，共 %d 台存储设备。", devLists.length));

        if (devLists.length == 0) {
            return;
        }

        usbDevice = devLists[0];

        // Without permission the device stays stored but unopened. Once the user grants
        // permission, the permission receiver calls the add callback, which runs init() and the
        // password check.
        if (!usbManager.hasPermission(usbDevice.getUsbDevice())) {
            // 注册usb权限
            usbReceiver.requestPermission(usbDevice.getUsbDevice());
        } else {
            try {
                // A device that already has permission is opened here directly, which skips
                // checkPwdFile and the page handlers.
                usbDevice.init();
            } catch (Exception ex) {
                Log.e(TAG, "初始化usb失败（init）: " + ex.getMessage());
                usbDevice = null;
            }
        }
    }

    /**
     * 未登录时检查U盘中的密码文件。若存在且未使用过，提示重置root密码
     *
     * @param usbDevice 存储介质
     */
    public void checkPwdFile(UsbMassStorageDevice usbDevice) {
        // Skipped while a user is logged in, so a reset is offered only from the logged-out state.
        if (UserAccessorManager.getInstance().IsLogin()) {
            return;
        }

        try {
            List<Partition> partitions = usbDevice.getPartitions();
            if (partitions.isEmpty()) {
                return;
            }
            // Only the first partition's file system is searched, and only the first file with the
            // password extension is read.
            UsbFile root = partitions.get(0).getFileSystem().getRootDirectory();

            List<UsbFile> files = FileUtils.getAllUsbFiles(root, FileType.PwdExt.getValue());

            if (ListUtils.isEmptyList(files)) return;

            UsbFile file = files.get(0);

            // The buffer is sized to the whole file; the loop below fills it in 1024-byte chunks,
            // and flip() then exposes exactly the bytes that were read.
            ByteBuffer buffer = ByteBuffer.allocateDirect((int) file.getLength()); // 获取文件大小并分配缓冲区

            try {
                UsbFileInputStream is = new UsbFileInputStream(file);

                byte[] buf = new byte[1024];
                int len; // 读到buffer对应的数组中，返回读取数据的实际长度

                while ((len = is.read(buf)) != -1) {
                    buffer.put(buf, 0, len);
                }
                ((Buffer) buffer).flip(); // 切换到读模式

                // 从ByteBuffer中读取数据
                List<String> list = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // Splits the bytes into lines, taking each byte as one char. '\r' is skipped, so
                // both LF and CRLF endings work, and text after the last '\n' is never added. For
                // example, the bytes a, b, \r, \n, c give the list ["ab"] and leave "c" unused.
                while (buffer.hasRemaining()) {
                    char c = (char) buffer.get();
                    if (c == '\r') {
                        continue; // 忽略回车符
                    }
                    if (c == '\n') {
                        list.add(builder.toString());
                        builder.setLength(0);
                    } else {
                        builder.append(c);
                    }
                }
                if (!list.isEmpty()) {
                    // 与uuid匹配
                    if(list.contains(ConfigHelper.initUUID())){
                        return;
                    }
                    // Only the first line is decrypted, and it is decrypted before the dialog
                    // opens so the callback can capture the result.
                    String pwd = EncryptHelper.aseDecrypt(list.get(0));


                    // The first callback, for declining, does nothing; the second runs the reset.
                    MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.ResetRootPwd, (s) -> {
                    }, (s) -> {
                        try {
                            // The password is the second space-separated word of the decrypted
                            // line, so "x y" gives "y". Fewer than two words throws, and the
                            // exception is only logged.
                            String password = pwd.split(" ")[1];
                            UserAccessorManager.getInstance().changeRootPwd(password);

                            // 在密码文件中记录本机uuid
                            byte[] bytes = (ConfigHelper.initUUID() + "\r\n").getBytes(StandardCharsets.UTF_8);
                            file.write(file.getLength(), ByteBuffer.wrap(bytes));
                            file.close();
                        } catch (Exception ex) {
                            Log.e(TAG, "解密失败: " + ex.getMessage());
                        }
                    }, "");
                }
                is.close();

                // 清理资源
                ((Buffer) buffer).clear();
                list.clear();
                return;
            } catch (Exception ex) {
                Log.e(TAG, "解密失败: " + ex.getMessage());
            }
        } catch (Exception ex) {
            // Catches failures while reading partitions or listing files; read and decrypt
            // failures are logged by the inner catch instead.
            Log.e(TAG, "无法识别USB分区: " + ex.getMessage());
        }
    }

    /**
     * 初始化上下文
     *
     * @param context
     * @return
     */
    public static UsbManager init(AppCompatActivity context) {
        // Double-checked creation: the volatile instance is read without a lock, and the lock is
        // taken only while the instance may still be null. Later calls never rebuild the manager,
        // so the receiver stays registered with the first activity.
        if (_instance == null) {
            synchronized (WaitingBoxUtils.class) {
                if (_instance == null) {
                    _instance = new UsbManager(context);
                }
            }
        } else {
            // Only the stored context is replaced; a live activity that is not destroyed is kept
            // even when a different one is passed.
            if (_context.get() == null || _context.get().isDestroyed()) {
                _context = new WeakReference<>(context);
            }
        }

        return _instance;
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static UsbManager getInstance() {
        // Returns null until init() has run once.
        return _instance;
    }

    /**
     * 获取usb 设备
     *
     * @return
     */
    public UsbMassStorageDevice getUsbDevice() {
        return usbDevice;
    }

    /**
     * 获取打印机
     *
     * @return 打印机设备
     */
    public UsbPrinter getPrinter() {
        // UsbPrinter.connect returns null on failure, which leaves the cache empty so that a later
        // call retries.
        if (printerDevice != null) {
            return printerDevice;
        }
        UsbDevice usbDevice = usbReceiver.getPrinterDevice();
        if (usbDevice == null) {
            return null;
        }
        printerDevice = UsbPrinter.connect(usbDevice);
        return printerDevice;
    }

    /**
     * 关闭，注销usb接收器
     */
    public void close() {
        // Unregisters the attach and detach receiver from the currently held activity; the
        // permission receiver and the singleton instance are left as they are.
        _context.get().unregisterReceiver(usbReceiver);
    }
}
