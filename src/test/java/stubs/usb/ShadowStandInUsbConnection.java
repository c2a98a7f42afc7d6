package stubs.usb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/**
 * Plain stand-in, written for this project: a Robolectric shadow of UsbDeviceConnection that
 * hands the USB transfers to the stand-in devices. Bulk transfers on the endpoints of
 * StandInUsbStick (0x03 OUT, 0x84 IN) go to the stick, every other bulk transfer to
 * StandInUsbPrinter, which appends the bytes to its file; the mass-storage class requests
 * (GET MAX LUN, Bulk-Only Mass Storage Reset) go to the stick. Robolectric's own shadow writes
 * bulk data into a 1 KB pipe that blocks once full unless something reads it; claiming and
 * releasing the interface stay as that shadow has them.
 * Use with {@code @Config(shadows = ShadowStandInUsbConnection.class)}; attach() and detach()
 * plug a stand-in device in and out of Android's USB service.
 */
@Implements(UsbDeviceConnection.class)
public class ShadowStandInUsbConnection extends ShadowUsbDeviceConnection {

    /**
     * Adds the device to the USB service with permission granted and broadcasts
     * USB_DEVICE_ATTACHED (run the main looper to deliver it).
     */
    public static void attach(Context context, UsbDevice device) {
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /**
     * Removes the device from the USB service and broadcasts USB_DEVICE_DETACHED.
     */
    public static void detach(Context context, UsbDevice device) {
        shadowOf(context.getSystemService(UsbManager.class)).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (endpoint.getAddress() == StandInUsbStick.OutEndpoint) {
            return StandInUsbStick.bulkOut(buffer, offset, length);
        }
        if (endpoint.getAddress() == StandInUsbStick.InEndpoint) {
            return StandInUsbStick.bulkIn(buffer, offset, length);
        }
        StandInUsbPrinter.receive(buffer, offset, length);
        return length;
    }

    @Implementation
    @Override
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
                                  int length, int timeout) {
        return StandInUsbStick.control(requestType, request, buffer, length);
    }
}
