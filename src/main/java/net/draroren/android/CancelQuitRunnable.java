/*
 * Posted from EvvaVioSdkListener.onCancelQuitResult. It passes code 3 to the exit listener that
 * the manager stored in exit().
 */
package net.draroren.android;

class CancelQuitRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    CancelQuitRunnable(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.exitListener.onHas3rdExiterProvide(3);
    }
}
