package com.sydevo.backseatnavigator;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class BSNavBackupAgent extends BackupAgentHelper {
    @Override
    public void onCreate() {
        // Backs up the shared preferences file named DrivePrefs under the key bsnavprefs.
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, "DrivePrefs");
        addHelper("bsnavprefs", helper);
    }
}
