/*
 * Function object that, when invoked, releases the source configuration and restarts HomeActivity
 * with JAR_INIT_OK set to false. It uses the owning dialog's context, or the application instance
 * when that context is null.
 */
package com.lorretec;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import kotlin.jvm.internal.Lambda;

public final class RestartHomeAction extends Lambda implements NoArgFunction {
    public final PasswordSettingDialog owner;

    public RestartHomeAction(PasswordSettingDialog dialog) {
        // super(0) gives the Kotlin lambda an arity of zero, matching invoke() taking no
        // arguments.
        super(0);
        this.owner = dialog;
    }

    @Override
    public Object invoke() {
        Context context = this.owner.context;
        try {
            SourceConfig.release();
            Intent intent;
            if (context == null) {
                context = App.Companion.getInstance();
                intent = new Intent(context, HomeActivity.class);
                // The application context is not an Activity, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("JAR_INIT_OK", false);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        // Unit is returned even when the restart threw, because exceptions are swallowed above.
        return Unit.INSTANCE;
    }
}
