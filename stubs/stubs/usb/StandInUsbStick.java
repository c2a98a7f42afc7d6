package stubs.usb;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for a USB stick (a USB mass-storage device: bulk-only transport carrying SCSI
 * block commands), written for this project; it is not any stick's firmware. Its medium is an
 * image file of 512-byte sectors, e.g. a bare FAT32 volume made by format() (mkfs.vfat from
 * Debian's dosfstools); what the app writes through libaums lands in that file, so mtools or
 * fsck.vfat can read it afterwards.
 * <p>
 * device() is one interface of class 8 (mass storage), subclass 6 (SCSI), protocol 0x50
 * (bulk-only) with a bulk OUT endpoint (0x03) and a bulk IN endpoint (0x84). The Robolectric
 * shadow ShadowStandInUsbConnection hands the bulk transfers on those endpoints to bulkOut() and
 * bulkIn(), and the class requests GET MAX LUN and Bulk-Only Mass Storage Reset to control().
 * Each command goes CBW (31 bytes OUT) -> data (IN or OUT) -> CSW (13 bytes IN). The commands
 * answered are those libaums sends: TEST UNIT READY, INQUIRY, READ CAPACITY(10), READ(10) and
 * WRITE(10); any other fails in its CSW.
 * <p>
 * Under Robolectric:
 * <pre>
 *   &#64;Config(shadows = ShadowStandInUsbConnection.class)
 *   File image = StandInUsbStick.format(new File("target/stick.img"), 65536);
 *   ShadowStandInUsbConnection.attach(context, StandInUsbStick.insert(image));
 *   shadowOf(Looper.getMainLooper()).idle();  // UsbReceiver gets USB_DEVICE_ATTACHED
 *   ... UsbManager.getInstance().getUsbDevice() ...
 *   ShadowStandInUsbConnection.detach(context, StandInUsbStick.device());
 *   StandInUsbStick.eject();
 * </pre>
 */
public final class StandInUsbStick {
    public static final int VendorId = 0x1234;
    public static final int ProductId = 0x5678;
    public static final String DeviceName = "/dev/bus/usb/001/003";
    public static final int OutEndpoint = 0x03 | UsbConstants.USB_DIR_OUT;
    public static final int InEndpoint = 0x04 | UsbConstants.USB_DIR_IN;
    public static final int BlockSize = 512;

    private static final int CbwSignature = 0x43425355;
    private static final int CswSignature = 0x53425355;

    /**
     * The medium, null while no image is inserted.
     */
    private static RandomAccessFile medium;
    /**
     * Data IN of the current command, then its CSW: what the next bulk IN transfers return.
     */
    private static ByteBuffer pendingIn;
    private static byte[] pendingCsw;
    /**
     * Data expected by the current WRITE(10), null when no data OUT phase is open.
     */
    private static ByteBuffer pendingOut;
    private static long writeOffset;
    private static int tag;
    private static int expected;

    private StandInUsbStick() {
    }

    public static UsbDevice device() {
        UsbInterface storage = new UsbInterface(0, 0, "Mass Storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50);
        storage.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(OutEndpoint, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(InEndpoint, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "Mass Storage", 0x80, 100);
        configuration.setInterfaces(new UsbInterface[]{storage});
        return new UsbDevice.Builder(DeviceName, VendorId, ProductId, 0, 0, 0, "Stand-in",
                "USB Stick", "1.00", new UsbConfiguration[]{configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    /**
     * Makes image a new, empty bare FAT32 volume of sizeKb KB (no partition table; libaums reads
     * a bare volume as one partition, and of the FAT family it reads FAT32 only). FAT32 wants
     * 32 MB or more. The volume has one FAT: libaums updates only the first of several, which
     * fsck.vfat then reports as differing FATs.
     */
    public static File format(File image, int sizeKb) {
        if (image.getParentFile() != null) {
            image.getParentFile().mkdirs();
        }
        if (image.exists() && !image.delete()) {
            throw new IllegalStateException("cannot delete " + image);
        }
        try {
            Process process = new ProcessBuilder("mkfs.vfat", "-F", "32", "-f", "1", "-n", "STICK", "-C",
                    image.getPath(), String.valueOf(sizeKb)).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IllegalStateException("mkfs.vfat failed: " + output);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot run mkfs.vfat (Debian package dosfstools)", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return image;
    }

    /**
     * Puts the image in the stick as its medium and returns device().
     */
    public static synchronized UsbDevice insert(File image) {
        eject();
        try {
            medium = new RandomAccessFile(image, "rw");
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + image, e);
        }
        return device();
    }

    /**
     * Closes the image; the stick has no medium until the next insert().
     */
    public static synchronized void eject() {
        reset();
        if (medium != null) {
            try {
                medium.close();
            } catch (IOException ignored) {
            }
            medium = null;
        }
    }

    /**
     * Bulk-Only Mass Storage Reset: drops the command in progress.
     */
    public static synchronized void reset() {
        pendingIn = null;
        pendingCsw = null;
        pendingOut = null;
    }

    /**
     * A class request to the interface: GET MAX LUN (0xA1, 0xFE) answers 0, the single LUN;
     * Bulk-Only Mass Storage Reset (0x21, 0xFF) resets. Returns the bytes transferred, or -1 for
     * any other request (the stick stalls it).
     */
    public static synchronized int control(int requestType, int request, byte[] buffer, int length) {
        if (requestType == 0xA1 && request == 0xFE && buffer != null && length >= 1) {
            buffer[0] = 0;
            return 1;
        }
        if (requestType == 0x21 && request == 0xFF) {
            reset();
            return 0;
        }
        return -1;
    }

    /**
     * One bulk OUT transfer: a CBW, or data of the WRITE(10) in progress. Returns the bytes
     * taken, or -1 when the stick expects neither.
     */
    public static synchronized int bulkOut(byte[] buffer, int offset, int length) {
        if (medium == null) {
            return -1;
        }
        if (pendingOut != null) {
            int n = Math.min(length, pendingOut.remaining());
            pendingOut.put(buffer, offset, n);
            if (!pendingOut.hasRemaining()) {
                boolean ok = true;
                try {
                    medium.seek(writeOffset);
                    medium.write(pendingOut.array(), 0, pendingOut.capacity());
                } catch (IOException e) {
                    ok = false;
                }
                pendingOut = null;
                status(ok ? 0 : 1, 0);
            }
            return n;
        }
        if (pendingIn != null || pendingCsw != null || length != 31) {
            return -1;
        }
        ByteBuffer cbw = ByteBuffer.wrap(buffer, offset, length).order(ByteOrder.LITTLE_ENDIAN);
        if (cbw.getInt() != CbwSignature) {
            return -1;
        }
        tag = cbw.getInt();
        expected = cbw.getInt();
        boolean in = (cbw.get() & 0x80) != 0;
        cbw.get();                                  // LUN
        cbw.get();                                  // command length
        byte[] cb = new byte[16];
        cbw.get(cb);
        command(cb, in);
        return length;
    }

    /**
     * One bulk IN transfer: the data of the current command, then its CSW. Returns the bytes
     * given, or -1 when nothing is due.
     */
    public static synchronized int bulkIn(byte[] buffer, int offset, int length) {
        if (pendingIn != null) {
            int n = Math.min(length, pendingIn.remaining());
            pendingIn.get(buffer, offset, n);
            if (!pendingIn.hasRemaining()) {
                pendingIn = null;
            }
            return n;
        }
        if (pendingCsw == null || length < pendingCsw.length) {
            return -1;
        }
        System.arraycopy(pendingCsw, 0, buffer, offset, pendingCsw.length);
        pendingCsw = null;
        return 13;
    }

    private static void command(byte[] cb, boolean in) {
        ByteBuffer args = ByteBuffer.wrap(cb).order(ByteOrder.BIG_ENDIAN);
        long blocks = blocks();
        switch (cb[0] & 0xff) {
            case 0x00:                              // TEST UNIT READY
                status(0, expected);
                break;
            case 0x12: {                            // INQUIRY
                ByteBuffer data = ByteBuffer.allocate(36);
                data.put((byte) 0x00);              // direct-access block device
                data.put((byte) 0x80);              // removable
                data.put((byte) 0x04);              // SPC-2
                data.put((byte) 0x02);              // response data format
                data.put((byte) 31);                // additional length
                data.put(new byte[3]);
                data.put(padded("Stand-in", 8));
                data.put(padded("USB Stick", 16));
                data.put(padded("1.00", 4));
                dataIn(data.array(), Math.min(36, cb[4] & 0xff));
                break;
            }
            case 0x25: {                            // READ CAPACITY(10)
                ByteBuffer data = ByteBuffer.allocate(8);
                data.putInt((int) (blocks - 1)).putInt(BlockSize);
                dataIn(data.array(), 8);
                break;
            }
            case 0x28: {                            // READ(10)
                long lba = args.getInt(2) & 0xffffffffL;
                int count = args.getShort(7) & 0xffff;
                byte[] data = new byte[count * BlockSize];
                if (!in || lba + count > blocks || data.length != expected) {
                    status(1, expected);
                    break;
                }
                try {
                    medium.seek(lba * BlockSize);
                    medium.readFully(data);
                } catch (IOException e) {
                    status(1, expected);
                    break;
                }
                dataIn(data, data.length);
                break;
            }
            case 0x2A: {                            // WRITE(10)
                long lba = args.getInt(2) & 0xffffffffL;
                int count = args.getShort(7) & 0xffff;
                if (in || lba + count > blocks || count * BlockSize != expected) {
                    status(1, expected);
                    break;
                }
                if (count == 0) {
                    status(0, 0);
                    break;
                }
                writeOffset = lba * BlockSize;
                pendingOut = ByteBuffer.allocate(count * BlockSize);
                break;
            }
            default:
                status(1, expected);
                break;
        }
    }

    /**
     * Queues length bytes of data (no more than the host asked for), then the CSW.
     */
    private static void dataIn(byte[] data, int length) {
        int n = Math.min(length, expected);
        pendingIn = n > 0 ? ByteBuffer.wrap(data, 0, n) : null;
        status(0, expected - n);
    }

    private static void status(int status, int residue) {
        pendingCsw = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(CswSignature).putInt(tag).putInt(residue).put((byte) status).array();
    }

    private static long blocks() {
        try {
            return medium.length() / BlockSize;
        } catch (IOException e) {
            return 0;
        }
    }

    private static byte[] padded(String text, int length) {
        byte[] out = new byte[length];
        Arrays.fill(out, (byte) ' ');
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, length));
        return out;
    }
}
