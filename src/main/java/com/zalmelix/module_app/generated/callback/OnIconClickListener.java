package com.zalmelix.module_app.generated.callback;

/**
 * A CustomEditText.OnIconClickListener that forwards each icon click, with the source id it was
 * created with, to the binding that owns it.
 */
public final class OnIconClickListener implements com.zalmelix.module_app.custom.CustomEditText.OnIconClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnIconClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onIconClickListener(com.zalmelix.module_app.custom.CustomEditText callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnIconClickListener(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnIconClickListener(int sourceId, com.zalmelix.module_app.custom.CustomEditText callbackArg_0, int callbackArg_1);
    }
}
