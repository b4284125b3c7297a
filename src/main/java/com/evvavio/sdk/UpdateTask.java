package com.evvavio.sdk;

import android.os.AsyncTask;

import com.evvavio.sdk.plugin.PJVersionUpdate;

/**
 * Runs the version update check off the main thread.
 */
final class UpdateTask extends AsyncTask<Integer, Void, Void>
{
  UpdateTask(YHSDK sdk)
  {
  }

  /**
   * The parameters are not read. The update check runs off the main thread.
   */
  protected final Void doInBackground(Integer... params)
  {
    PJVersionUpdate.getInstance().updates();
    return null;
  }
}
