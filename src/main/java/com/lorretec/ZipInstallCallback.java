/*
 * When the dialog is confirmed, asks the owning fragment's install listener to install the
 * fragment's stored zip path and name.
 */
package com.lorretec;

public class ZipInstallCallback implements BottomDialog.ConfirmListener {
    public final ZipSearchFragment owner;

    public ZipInstallCallback(ZipSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onConfirm() {
        // Only the first adapter item decides whether install runs.
        if (this.owner.adapter.data.get(0).getIsZip()) {
            this.owner.installListener.install(this.owner.zipPath, this.owner.zipName);
        }
    }
}
