/*
 * Posted from onSureQuitResult after role data type 5 is submitted; passes code 4 to the exit
 * listener stored by exit().
 */
package net.draroren.android;

class SureQuitRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    SureQuitRunnable(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.exitListener.onHas3rdExiterProvide(4);
    }
}
