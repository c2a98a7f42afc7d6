/*
 * Binds ChangeCycleProtocol to the PlusCycle type, inheriting its request and reply handling.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;

public class PlusCycleProtocol extends ChangeCycleProtocol {
    public PlusCycleProtocol() {
        super(ProtocolTypes.PlusCycle);
    }
}
