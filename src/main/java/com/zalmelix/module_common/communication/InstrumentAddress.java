package com.zalmelix.module_common.communication;

/**
 * Where a device is reached: addressType "serial" with the device path as address, for example
 * "/dev/ttyS6".
 */
public class InstrumentAddress {
    private final String addressType;
    private final String address;

    public InstrumentAddress(String addressType, String address) {
        this.addressType = addressType;
        this.address = address;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddress() {
        return address;
    }
}
