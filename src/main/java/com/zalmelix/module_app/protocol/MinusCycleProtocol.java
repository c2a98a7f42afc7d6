/*
 * Binds ChangeCycleProtocol to the MinusCycle type; request and reply handling are inherited.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;

/**
 * 结果码 1：循环总数不能少于当前循环 + 1。
 */
public class MinusCycleProtocol extends ChangeCycleProtocol {
    public MinusCycleProtocol() {
        super(ProtocolTypes.MinusCycle);
    }
}
