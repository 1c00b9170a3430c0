package com.rendazo.android.saas.imagepreview;

public final class R {
  private R() {}

  public static final class id {
    public static final int tv_down_load = 2131297673;

    public static final int tv_indicator = 2131297690;

    public static final int view_mask = 2131297844;

    public static final int view_pager = 2131297846;

    public static final int view_photo = 2131297847;

    public static final int view_progress = 2131297848;

    private id() {}
  }

  public static final class layout {
    public static final int imagepreview_activity_image_preview = 2131493097;

    public static final int imagepreview_image_preview = 2131493098;

    private layout() {}
  }
}
