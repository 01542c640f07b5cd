/*
 * Shows the address from AddressProvider as text and as a QR code, in a fullscreen dialog that a
 * touch outside does not close. The same address string feeds both views. The code bitmap is
 * square, 240 units a side, turned into pixels by AutoSizeUtils.mm2px, so it scales with the
 * screen.
 */
package com.lorretec;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class QrCodeDialog extends FullscreenDialog {

    public final TextView addressView;
    public final ImageView qrCodeView;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_remote);
        setCanceledOnTouchOutside(false);
        qrCodeView = findViewById(R.id.ivQRCode);
        addressView = findViewById(R.id.tvAddress);

        String address = AddressProvider.getInstance().getAddress(false);
        addressView.setText(String.format("手机/电脑扫描上方二维码或者直接浏览器访问地址\n%s", address));
        qrCodeView.setImageBitmap(CommonUtils.createQrBitmap(address, AutoSizeUtils.mm2px(getContext(), 240f), AutoSizeUtils.mm2px(getContext(), 240f)));
    }

}
