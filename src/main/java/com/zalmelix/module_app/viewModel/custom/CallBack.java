/*
 * Callback with no argument and no result, usable as a lambda.
 */
package com.zalmelix.module_app.viewModel.custom;

/**
 * 无参回调，例如分析设置确认后重新分析
 */
public interface CallBack {
    void run();
}
