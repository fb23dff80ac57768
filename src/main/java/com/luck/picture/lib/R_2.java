package com.luck.picture.lib;

/**
 * PictureSelector's resource ids under the names its view bindings use: the layouts in
 * {@code layout} and the view ids in {@code id_2}, each taken from the generated
 * {@link com.luck.picture.lib.R}.
 */
public final class R_2 {
  private R_2() {
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_picture_play_audio = R.layout.activity_picture_play_audio;
    public static final int picture_activity_external_preview = R.layout.picture_activity_external_preview;
    public static final int picture_activity_video_play = R.layout.picture_activity_video_play;
    public static final int picture_album_folder_item = R.layout.picture_album_folder_item;
    public static final int picture_alert_dialog = R.layout.picture_alert_dialog;
    public static final int picture_audio_dialog = R.layout.picture_audio_dialog;
    public static final int picture_camera_pop_layout = R.layout.picture_camera_pop_layout;
    public static final int picture_empty = R.layout.picture_empty;
    public static final int picture_fragment_selector = R.layout.picture_fragment_selector;
    public static final int picture_fragment_sheet = R.layout.picture_fragment_sheet;
  }

  public static final class id_2 {
    private id_2() {
    }

    public static final int bottom_line = R.id.bottom_line;
    public static final int first_image = R.id.first_image;
    public static final int id_titleBar = R.id.id_titleBar;
    public static final int image_num = R.id.image_num;
    public static final int iv_play = R.id.iv_play;
    public static final int left_back = R.id.left_back;
    public static final int ll_root = R.id.ll_root;
    public static final int musicSeekBar = R.id.musicSeekBar;
    public static final int picture_id_preview = R.id.picture_id_preview;
    public static final int picture_left_back = R.id.picture_left_back;
    public static final int picture_recycler = R.id.picture_recycler;
    public static final int picture_title = R.id.picture_title;
    public static final int picture_tv_cancel = R.id.picture_tv_cancel;
    public static final int picture_tv_photo = R.id.picture_tv_photo;
    public static final int picture_tv_video = R.id.picture_tv_video;
    public static final int preview_pager = R.id.preview_pager;
    public static final int rl_bottom = R.id.rl_bottom;
    public static final int rl_first_image = R.id.rl_first_image;
    public static final int tv_PlayPause = R.id.tv_PlayPause;
    public static final int tv_Quit = R.id.tv_Quit;
    public static final int tv_Stop = R.id.tv_Stop;
    public static final int tv_empty = R.id.tv_empty;
    public static final int tv_folder_name = R.id.tv_folder_name;
    public static final int tv_musicStatus = R.id.tv_musicStatus;
    public static final int tv_musicTime = R.id.tv_musicTime;
    public static final int tv_musicTotal = R.id.tv_musicTotal;
    public static final int tv_sign = R.id.tv_sign;
    public static final int video_view = R.id.video_view;
  }
}
