package com.lorretec;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * 选择对话框。
 **/
public class SelectDialog<T> extends FullscreenDialog{

    public SelectDialog(@NonNull Context context) {
        super(context);
        // The layout is set in the constructor, so getTitleView works before the dialog is shown.
        setContentView(R.layout.dialog_select);

    }

    public TextView getTitleView(){
        // Uses the title id from androidx.media's R. Returns null if dialog_select has no view
        // with that id.
        return findViewById(androidx.media.R.id.title);
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }





}
