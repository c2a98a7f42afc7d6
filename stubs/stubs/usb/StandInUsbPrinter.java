package stubs.usb;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Plain stand-in for the report's USB printer (an ESC/POS thermal printer, vendor id 1046,
 * product id 20497), written for this project; it is not the printer's firmware. device() builds
 * the UsbDevice the app looks for: one interface of the printer class (7) with a bulk OUT
 * endpoint (0x01) and a bulk IN endpoint (0x82). Every bulk OUT transfer the app makes on it is
 * appended to the file file() (system property usb.printer.file, default target/usb-printer.bin)
 * by ShadowStandInUsbConnection; text() reads that file back as the printer would print it.
 * <p>
 * Under Robolectric:
 * <pre>
 *   &#64;Config(shadows = ShadowStandInUsbConnection.class)
 *   StandInUsbPrinter.reset();
 *   shadowOf(context.getSystemService(android.hardware.usb.UsbManager.class))
 *           .addOrUpdateUsbDevice(StandInUsbPrinter.device(), true);
 *   // before UsbManager.init(activity), or call UsbManager.getInstance().initUsb() again
 *   ... PreviewPrintViewModel.print() ...
 *   StandInUsbPrinter.received(); StandInUsbPrinter.text();
 * </pre>
 */
public final class StandInUsbPrinter {
    public static final int VendorId = 1046;
    public static final int ProductId = 20497;
    public static final String DeviceName = "/dev/bus/usb/001/002";

    private StandInUsbPrinter() {
    }

    public static UsbDevice device() {
        UsbInterface printer = new UsbInterface(0, 0, "Printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x01 | UsbConstants.USB_DIR_OUT, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02 | UsbConstants.USB_DIR_IN, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "Printer", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{printer});
        return new UsbDevice.Builder(DeviceName, VendorId, ProductId, 0, 0, 0, "Stand-in",
                "USB Printer", "1.00", new UsbConfiguration[]{configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    public static File file() {
        return new File(System.getProperty("usb.printer.file", "target/usb-printer.bin"));
    }

    /**
     * Empties the file, as a freshly switched-on printer.
     */
    public static synchronized void reset() {
        File file = file();
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("cannot delete " + file);
        }
    }

    /**
     * One bulk OUT transfer: the bytes are appended to the file.
     */
    public static synchronized void receive(byte[] buffer, int offset, int length) {
        File file = file();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    public static synchronized byte[] received() {
        try {
            return file().exists() ? Files.readAllBytes(file().toPath()) : new byte[0];
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file(), e);
        }
    }

    /**
     * The received bytes as printed text (GB18030): the ESC/POS commands the app sends are
     * carried out or dropped: ESC d n feeds n lines, ESC $ to a column past 0 gives a tab, and
     * ESC @, ESC E, ESC a, GS ! and GS V (initialise, bold, alignment, size, cut) print nothing.
     */
    public static String text() {
        byte[] data = received();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xff;
            int next = i + 1 < data.length ? data[i + 1] & 0xff : -1;
            if (b == 0x1B && next == '@') {
                i += 1;
            } else if (b == 0x1B && next == 'd' && i + 2 < data.length) {
                for (int n = 0; n < (data[i + 2] & 0xff); n++) text.write('\n');
                i += 2;
            } else if (b == 0x1B && next == '$' && i + 3 < data.length) {
                if (data[i + 2] != 0 || data[i + 3] != 0) text.write('\t');
                i += 3;
            } else if ((b == 0x1B && (next == 'E' || next == 'a')) || (b == 0x1D && (next == '!' || next == 'V'))) {
                i += 2;
            } else if (b != 0) {
                text.write(b);
            }
        }
        return new String(text.toByteArray(), Charset.forName("GB18030"));
    }
}
