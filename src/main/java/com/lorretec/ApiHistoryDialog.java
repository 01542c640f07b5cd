package com.lorretec;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

public class ApiHistoryDialog extends FullscreenDialog {


    /**
     * The layout is set in the constructor, so its views exist before onCreate and before the
     * dialog is shown.
     */
    public ApiHistoryDialog(@NonNull final Context context) {
        super(context, R.style.CustomDialogStyleDim);
        setContentView(R.layout.dialog_api_history);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
