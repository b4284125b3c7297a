package net.draroren.android;

class CancelQuitRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    CancelQuitRunnable(EvvaVioSdkListener yinhusdklistener) {
        listener = yinhusdklistener;
    }

    @Override
    public void run() {
        // Sent for onCancelQuitResult. It relies on exit having set exitListener before this runs.
        listener.manager.exitListener.onHas3rdExiterProvide(3);
    }
}
