package com.ethanhua.skeleton;

/** Stand-in for com.ethanhua.skeleton (not served by any registry here): a placeholder shown in place of a view while its content loads. */
public interface SkeletonScreen {
    void show();

    void hide();
}
