package com.sydevo.backseatnavigator;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class BSNavBackupAgent extends BackupAgentHelper {
    @Override
    public void onCreate() {
        // Backs up the default shared preferences file, where the screens keep their values, under the key bsnavprefs.
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, getPackageName() + "_preferences");
        addHelper("bsnavprefs", helper);
    }
}
