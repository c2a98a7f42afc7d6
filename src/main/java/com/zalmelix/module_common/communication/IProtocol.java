package com.zalmelix.module_common.communication;

/**
 * A command run over a connection; the connection is set before execute().
 */
public interface IProtocol {
    void execute();

    void setConnection(IConnection conn);
}
