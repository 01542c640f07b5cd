package com.lorretec;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

public final class ReadableFileFilter implements ChooserDialog.CanNavigateUp {
    public static final ReadableFileFilter INSTANCE = new ReadableFileFilter();

    @Override
    public final boolean canUpTo(File currentLevel) {
        // 检查 currentLevel 是否不为空且可读
        // 这里使用短路与运算符，如果 currentLevel 不为空，则检查其是否可读
        // 如果 currentLevel 是空或者不可读，canUpTo 返回 false，不能向上级目录导航
        // 如果 currentLevel 不为空且可读，则可以向上级目录导航
        return currentLevel != null && currentLevel.canRead();
    }
}
