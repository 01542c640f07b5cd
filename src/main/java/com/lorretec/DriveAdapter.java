/*
 * Binds each DriveFolderFile to an item_drive row and sets the row's click and edit listeners on
 * every bind.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/**
 * The drives screen's list: the saved drives, or a folder's entries after its up entry (".."). A row
 * click goes to the list's item listener; a WebDAV or AList drive has an edit button.
 */
public class DriveAdapter extends BaseQuickAdapter<DriveFolderFile, BaseViewHolder> {

    public DriveAdapter() {
        super(R.layout.item_drive, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, DriveFolderFile item) {
        holder.setText(R.id.tvName, item.name == null ? ".." : item.name);
        // Listeners are set on each bind because holders are reused for other items.
        holder.itemView.setOnClickListener(new TvItemClickListener(this, holder));
        View edit = holder.getView(R.id.btnEdit);
        DriveData drive = item.getDriveData();
        // The edit button is hidden when the entry has no drive or a local one, so only web drives
        // show it.
        edit.setVisibility(drive == null || drive.type == DriveData.DriveType.LOCAL ? View.GONE : View.VISIBLE);
        // Any drive that is not WEBDAV gets the AList listener, including local drives, whose
        // button is hidden.
        edit.setOnClickListener(drive != null && drive.type == DriveData.DriveType.WEBDAV
                ? new WebDavEditClickListener(this, item) : new AListEditClickListener(this, item));
    }
}
