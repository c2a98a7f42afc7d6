package com.zalmelix.module_common.communication.serial;

import java.io.IOException;

public interface ISerialPort {
    /**
     * Opens the device file at path; false when it cannot be opened.
     */
    boolean open(String path);

    /**
     * Starts handing received bytes to the receive callback.
     */
    void read();

    void write(byte[] data) throws IOException;

    void close();
}
