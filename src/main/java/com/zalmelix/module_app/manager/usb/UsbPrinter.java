/*
 * Drives a USB receipt printer by sending ESC/POS command bytes and GB18030-encoded text over a
 * single bulk OUT endpoint. connect() claims interface 0 of the device, wraps the opened
 * connection and sends the reset command; it needs UsbManager.init() to have run first, because it
 * opens the device through that singleton. Formatting calls such as setBold or setAlignment change
 * printer state that stays in effect for later text, which is why printTitle, printSubTitle and
 * resetFont set all three together. close() releases the interface and nulls the fields, and the
 * object is not reused afterwards.
 */
package com.zalmelix.module_app.manager.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

import java.nio.charset.Charset;

public class UsbPrinter {

    private static final String TAG = "UsbPrinter";

    private final Charset charset;

    private UsbDevice usbDevice;

    private UsbInterface usbInterface;

    private UsbEndpoint usbEndpoint;

    private UsbDeviceConnection usbDeviceConnection;

    public static UsbPrinter connect(UsbDevice usbPrinterDevice) {
        UsbInterface usbInterface = usbPrinterDevice.getInterface(0);
        UsbDeviceConnection usbDeviceConnection = null;
        try {
            Log.i(TAG, "连接USB打印机: " + usbPrinterDevice.getProductName());
            // Data is written to the first bulk OUT endpoint; a device without one is rejected.
            UsbEndpoint usbEndpoint = getPrinterEndpoint(usbInterface);
            if (usbEndpoint == null) {
                throw new Exception("此打印设备无效。");
            }
            usbDeviceConnection = UsbManager.getInstance().usbManager.openDevice(usbPrinterDevice);
            // force=true lets the claim detach any kernel driver that is bound to the interface.
            usbDeviceConnection.claimInterface(usbInterface, true);

            UsbPrinter usbPrinter = new UsbPrinter(usbPrinterDevice, usbInterface, usbEndpoint, usbDeviceConnection);
            usbPrinter.init();

            return usbPrinter;
        } catch (Exception ex) {
            Log.e(TAG, "无法连接到打印设备：", ex);
            // A failure after the device was opened releases the claimed interface, and the caller
            // gets null.
            if (usbDeviceConnection != null) {
                usbDeviceConnection.releaseInterface(usbInterface);
            }
            return null;
        }
    }

    private static UsbEndpoint getPrinterEndpoint(UsbInterface usbInterface) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = usbInterface.getEndpoint(i);
            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                    ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                return ep;
            }
        }
        return null;
    }

    private UsbPrinter(UsbDevice device, UsbInterface usbInterface, UsbEndpoint usbEndpoint, UsbDeviceConnection usbDeviceConnection) {
        this.usbDevice = device;
        this.usbInterface = usbInterface;
        this.usbEndpoint = usbEndpoint;
        this.usbDeviceConnection = usbDeviceConnection;
        this.charset = Charset.forName("GB18030");
    }

    public void close() {
        if (usbDevice == null) {
            return;
        }

        Log.i(TAG, "关闭打印机: " + usbDevice.getProductName());

        usbDeviceConnection.releaseInterface(usbInterface);
        usbDeviceConnection.close();
        usbDevice = null;
        usbEndpoint = null;
        usbInterface = null;
        usbDeviceConnection = null;
    }

    public void init() {
        // ESC @ resets the printer to its default settings.
        write(new byte[]{0x1B, 0x40});
    }

    public void print(String text) {
        write(text);
    }

    public void println(String text) {
        write(text + "\n");
    }

    public void println(int line) {
        // ESC d n prints the buffer and feeds n lines; n is cut to one byte, so 256 becomes 0.
        write(new byte[]{0x1B, 0x64, (byte) line});
    }

    public void setBold(boolean isBold) {
        write(new byte[]{0x1B, 0x45, isBold ? (byte) 1 : (byte) 0});
    }

    /**
     * GS ! takes the width multiplier minus one in the high nibble and the height multiplier minus
     * one in the low nibble. Level 2 therefore gives 0x11, which is double width and double
     * height; unsupported levels send 0x00, which is normal size.
     */
    public void setFontSize(int level) {
        byte fontSize = 0x00;
        switch (level) {
            case 1:
                fontSize = 0x00;
                break;
            case 2:
                fontSize = 0x11;
                break;
            case 3:
                fontSize = 0x22;
                break;
            case 4:
                fontSize = 0x33;
                break;
            case 5:
                fontSize = 0x44;
                break;
            default:
                Log.w(TAG, "不支持字体大小：" + level);
                break;
        }

        write(new byte[]{0x1D, 0x21, fontSize});
    }

    public void setAlignment(int align) {
        // ESC a aligns text: 0 is left, 1 is center and 2 is right.
        write(new byte[]{0x1B, 0x61, (byte) align});
    }

    public void cutPaper(int type) {
        write(new byte[]{0x1D, 0x56, (byte) type});
    }

    public void printTitle(String header) {
        setBold(true);
        setAlignment(1);
        setFontSize(2);
        println(header);
        println(1);
    }

    public void printSubTitle(String text) {
        setBold(false);
        setAlignment(1);
        setFontSize(1);
        println(text);
    }

    public void printDetail(String name, String text, int location) {
        // The name is printed at the left margin and the text at the absolute position given by
        // location, then the line ends.
        write(getLocationData(0));
        print(name);
        write(getLocationData(location));
        println(text);
    }

    public void resetFont() {
        setBold(false);
        setAlignment(0);
        setFontSize(1);
    }

    private void write(String text) {
        write(text.getBytes(charset));
    }

    private void write(byte[] print) {
        // Blocks for up to 1000 ms; the returned byte count, which is negative on failure, is only
        // logged.
        int result = usbDeviceConnection.bulkTransfer(usbEndpoint, print, print.length, 1000);
        Log.d(TAG, "out result: " + result);
    }

    private byte[] getLocationData(int location) {
        // ESC $ sends the position as a low byte then a high byte, so 300 gives 0x2C, 0x01; bits
        // above the lowest 16 are dropped.
        return new byte[]{0x1B, 0x24, (byte) (location & 0x0ff), (byte) ((location & 0xff00) >> 8)};
    }
}
