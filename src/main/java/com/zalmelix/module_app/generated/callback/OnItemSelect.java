package com.zalmelix.module_app.generated.callback;

/**
 * A DropItem.OnItemSelect that forwards each selected item, with the source id it was created
 * with, to the binding that owns it.
 */
public final class OnItemSelect implements com.zalmelix.module_app.viewModel.DropItem.OnItemSelect {
    final Listener mListener;
    final int mSourceId;

    public OnItemSelect(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onSelectItem(com.zalmelix.module_app.viewModel.DropItem callbackArg_0) {
        mListener._internalCallbackOnSelectItem(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnSelectItem(int sourceId, com.zalmelix.module_app.viewModel.DropItem callbackArg_0);
    }
}
