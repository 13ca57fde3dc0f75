/*
 * Base for dialogs that each hold one GeneralDialog, which a subclass builds in initDialog; every
 * helper below does nothing while that reference is null.
 */
package com.pelveto.library_dialog;

import android.content.Context;

public abstract class CommonDialog {

    protected Context context;

    protected GeneralDialog<?> generalDialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public abstract void initDialog();

    public void showGeneraDialog(){
        if(generalDialog != null){
            generalDialog.show();
        }
    }

    public void finishGeneraDialog(){
        if(generalDialog != null){
            generalDialog.dismiss();
            // Clearing the reference turns later show or hide calls into no-ops until initDialog
            // builds a new dialog.
            generalDialog = null;
        }
    }

    public void hideGeneraDialog(){
        if(generalDialog != null){
            generalDialog.hide();
        }
    }
}
