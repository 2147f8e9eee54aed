package com.norvinia.player;

public final class R {

    public static final class anim {
        public static final int slide_in_from_left = com.norvinia.norvinia_player.R.anim.slide_in_from_left;
        public static final int slide_in_from_right = com.norvinia.norvinia_player.R.anim.slide_in_from_right;
        public static final int slide_out_to_left = com.norvinia.norvinia_player.R.anim.slide_out_to_left;
        public static final int slide_out_to_right = com.norvinia.norvinia_player.R.anim.slide_out_to_right;
    }

    public static final class animator {
        public static final int list_elevation_animator = com.norvinia.norvinia_player.R.animator.list_elevation_animator;
    }

    public static final class attr {
        public static final int chipBackgroundColor = com.norvinia.norvinia_player.R.attr.chipBackgroundColor;
        public static final int chipSelected = com.norvinia.norvinia_player.R.attr.chipSelected;
        public static final int chipSelectedBackgroundColor = com.norvinia.norvinia_player.R.attr.chipSelectedBackgroundColor;
        public static final int chipSelectedStrokeColor = com.norvinia.norvinia_player.R.attr.chipSelectedStrokeColor;
        public static final int chipSelectedTextColor = com.norvinia.norvinia_player.R.attr.chipSelectedTextColor;
        public static final int chipSpacingHorizontal = com.norvinia.norvinia_player.R.attr.chipSpacingHorizontal;
        public static final int chipSpacingVertical = com.norvinia.norvinia_player.R.attr.chipSpacingVertical;
        public static final int chipStrokeColor = com.norvinia.norvinia_player.R.attr.chipStrokeColor;
        public static final int chipStyle = com.norvinia.norvinia_player.R.attr.chipStyle;
        public static final int chipTextAppearance = com.norvinia.norvinia_player.R.attr.chipTextAppearance;
        public static final int chipTextColor = com.norvinia.norvinia_player.R.attr.chipTextColor;
        public static final int closeable = com.norvinia.norvinia_player.R.attr.closeable;
        public static final int cornerRadius = com.norvinia.norvinia_player.R.attr.cornerRadius;
        public static final int drawablePadding = com.norvinia.norvinia_player.R.attr.drawablePadding;
        public static final int horizontalPadding = com.norvinia.norvinia_player.R.attr.horizontalPadding;
        public static final int isScrollable = com.norvinia.norvinia_player.R.attr.isScrollable;
        public static final int maxChipLines = com.norvinia.norvinia_player.R.attr.maxChipLines;
        public static final int minimumHeight = com.norvinia.norvinia_player.R.attr.minimumHeight;
        public static final int paddingHorizontal = com.norvinia.norvinia_player.R.attr.paddingHorizontal;
        public static final int paddingVertical = com.norvinia.norvinia_player.R.attr.paddingVertical;
        public static final int selectable = com.norvinia.norvinia_player.R.attr.selectable;
        public static final int strokeSize = com.norvinia.norvinia_player.R.attr.strokeSize;
        public static final int titleMargin = com.norvinia.norvinia_player.R.attr.titleMargin;
        public static final int titleTextAppearance = com.norvinia.norvinia_player.R.attr.titleTextAppearance;
    }

    public static final class color {
        public static final int AppToolbar_backgroundColor = com.norvinia.norvinia_player.R.color.AppToolbar_backgroundColor;
        public static final int AppToolbar_darkBackgroundColor = com.norvinia.norvinia_player.R.color.AppToolbar_darkBackgroundColor;
        public static final int AppToolbar_rightTextColor = com.norvinia.norvinia_player.R.color.AppToolbar_rightTextColor;
        public static final int SettingsRecyclerView_dividerColor = com.norvinia.norvinia_player.R.color.SettingsRecyclerView_dividerColor;
        public static final int TextFieldView_textColorHint = com.norvinia.norvinia_player.R.color.TextFieldView_textColorHint;
        public static final int black = com.norvinia.norvinia_player.R.color.black;
        public static final int blue = com.norvinia.norvinia_player.R.color.blue;
        public static final int button_color = com.norvinia.norvinia_player.R.color.button_color;
        public static final int colorAccent = com.norvinia.norvinia_player.R.color.colorAccent;
        public static final int colorBackground = com.norvinia.norvinia_player.R.color.colorBackground;
        public static final int colorChipBackgroundClicked = com.norvinia.norvinia_player.R.color.colorChipBackgroundClicked;
        public static final int colorIcon = com.norvinia.norvinia_player.R.color.colorIcon;
        public static final int colorPrimary = com.norvinia.norvinia_player.R.color.colorPrimary;
        public static final int colorPrimaryDark = com.norvinia.norvinia_player.R.color.colorPrimaryDark;
        public static final int colorText = com.norvinia.norvinia_player.R.color.colorText;
        public static final int eighth_bottom = com.norvinia.norvinia_player.R.color.eighth_bottom;
        public static final int eighth_top = com.norvinia.norvinia_player.R.color.eighth_top;
        public static final int eleventh_bottom = com.norvinia.norvinia_player.R.color.eleventh_bottom;
        public static final int eleventh_top = com.norvinia.norvinia_player.R.color.eleventh_top;
        public static final int fifteenth_bottom = com.norvinia.norvinia_player.R.color.fifteenth_bottom;
        public static final int fifteenth_top = com.norvinia.norvinia_player.R.color.fifteenth_top;
        public static final int fifth_bottom = com.norvinia.norvinia_player.R.color.fifth_bottom;
        public static final int fifth_top = com.norvinia.norvinia_player.R.color.fifth_top;
        public static final int first_bottom = com.norvinia.norvinia_player.R.color.first_bottom;
        public static final int first_top = com.norvinia.norvinia_player.R.color.first_top;
        public static final int fourteenth_bottom = com.norvinia.norvinia_player.R.color.fourteenth_bottom;
        public static final int fourteenth_top = com.norvinia.norvinia_player.R.color.fourteenth_top;
        public static final int fourth_bottom = com.norvinia.norvinia_player.R.color.fourth_bottom;
        public static final int fourth_top = com.norvinia.norvinia_player.R.color.fourth_top;
        public static final int grey = com.norvinia.norvinia_player.R.color.grey;
        public static final int greyDark = com.norvinia.norvinia_player.R.color.greyDark;
        public static final int greyLight = com.norvinia.norvinia_player.R.color.greyLight;
        public static final int icon_color = com.norvinia.norvinia_player.R.color.icon_color;
        public static final int keywords_chip_color = com.norvinia.norvinia_player.R.color.keywords_chip_color;
        public static final int keywords_chip_text_color = com.norvinia.norvinia_player.R.color.keywords_chip_text_color;
        public static final int mini_player_progress_bar_background = com.norvinia.norvinia_player.R.color.mini_player_progress_bar_background;
        public static final int ninth_bottom = com.norvinia.norvinia_player.R.color.ninth_bottom;
        public static final int ninth_top = com.norvinia.norvinia_player.R.color.ninth_top;
        public static final int pink = com.norvinia.norvinia_player.R.color.pink;
        public static final int pinkDark = com.norvinia.norvinia_player.R.color.pinkDark;
        public static final int player_button_background = com.norvinia.norvinia_player.R.color.player_button_background;
        public static final int player_delete_background = com.norvinia.norvinia_player.R.color.player_delete_background;
        public static final int player_list_divider = com.norvinia.norvinia_player.R.color.player_list_divider;
        public static final int player_list_item_subtitle_loading_background = com.norvinia.norvinia_player.R.color.player_list_item_subtitle_loading_background;
        public static final int player_list_item_title_loading_background = com.norvinia.norvinia_player.R.color.player_list_item_title_loading_background;
        public static final int player_list_playing_item_background = com.norvinia.norvinia_player.R.color.player_list_playing_item_background;
        public static final int player_play_pause_button_background = com.norvinia.norvinia_player.R.color.player_play_pause_button_background;
        public static final int player_progress_tint = com.norvinia.norvinia_player.R.color.player_progress_tint;
        public static final int player_swipe_tutorial_background = com.norvinia.norvinia_player.R.color.player_swipe_tutorial_background;
        public static final int progressBarViewBackground = com.norvinia.norvinia_player.R.color.progressBarViewBackground;
        public static final int progressBarViewDarkBackground = com.norvinia.norvinia_player.R.color.progressBarViewDarkBackground;
        public static final int progressBarViewLightBackground = com.norvinia.norvinia_player.R.color.progressBarViewLightBackground;
        public static final int purple = com.norvinia.norvinia_player.R.color.purple;
        public static final int searchHintTextColor = com.norvinia.norvinia_player.R.color.searchHintTextColor;
        public static final int second_bottom = com.norvinia.norvinia_player.R.color.second_bottom;
        public static final int second_top = com.norvinia.norvinia_player.R.color.second_top;
        public static final int seventh_bottom = com.norvinia.norvinia_player.R.color.seventh_bottom;
        public static final int seventh_top = com.norvinia.norvinia_player.R.color.seventh_top;
        public static final int sixteenth_bottom = com.norvinia.norvinia_player.R.color.sixteenth_bottom;
        public static final int sixteenth_top = com.norvinia.norvinia_player.R.color.sixteenth_top;
        public static final int sixth_bottom = com.norvinia.norvinia_player.R.color.sixth_bottom;
        public static final int sixth_top = com.norvinia.norvinia_player.R.color.sixth_top;
        public static final int statusBarColor = com.norvinia.norvinia_player.R.color.statusBarColor;
        public static final int strokeColorFocusedTextFieldView = com.norvinia.norvinia_player.R.color.strokeColorFocusedTextFieldView;
        public static final int strokeColorNotFocusedTextFieldView = com.norvinia.norvinia_player.R.color.strokeColorNotFocusedTextFieldView;
        public static final int tenth_bottom = com.norvinia.norvinia_player.R.color.tenth_bottom;
        public static final int tenth_top = com.norvinia.norvinia_player.R.color.tenth_top;
        public static final int third_bottom = com.norvinia.norvinia_player.R.color.third_bottom;
        public static final int third_top = com.norvinia.norvinia_player.R.color.third_top;
        public static final int thirteenth_bottom = com.norvinia.norvinia_player.R.color.thirteenth_bottom;
        public static final int thirteenth_top = com.norvinia.norvinia_player.R.color.thirteenth_top;
        public static final int toolbarGrey = com.norvinia.norvinia_player.R.color.toolbarGrey;
        public static final int transparent = com.norvinia.norvinia_player.R.color.transparent;
        public static final int twelfth_bottom = com.norvinia.norvinia_player.R.color.twelfth_bottom;
        public static final int twelfth_top = com.norvinia.norvinia_player.R.color.twelfth_top;
        public static final int white = com.norvinia.norvinia_player.R.color.white;
    }

    public static final class dimen {
        public static final int AddKeyChip_start_margin = com.norvinia.norvinia_player.R.dimen.AddKeyChip_start_margin;
        public static final int KeywordsView_imageMarginEnd = com.norvinia.norvinia_player.R.dimen.KeywordsView_imageMarginEnd;
        public static final int PaddingLessProgressBar_height = com.norvinia.norvinia_player.R.dimen.PaddingLessProgressBar_height;
        public static final int ProgressBar_height = com.norvinia.norvinia_player.R.dimen.ProgressBar_height;
        public static final int SettingsRecyclerView_dividerHeight = com.norvinia.norvinia_player.R.dimen.SettingsRecyclerView_dividerHeight;
        public static final int TextFieldView_cornerRadius = com.norvinia.norvinia_player.R.dimen.TextFieldView_cornerRadius;
        public static final int TextFieldView_strokeWidth = com.norvinia.norvinia_player.R.dimen.TextFieldView_strokeWidth;
        public static final int assistant_size_small = com.norvinia.norvinia_player.R.dimen.assistant_size_small;
        public static final int corner_radius = com.norvinia.norvinia_player.R.dimen.corner_radius;
        public static final int corner_radius_small = com.norvinia.norvinia_player.R.dimen.corner_radius_small;
        public static final int dialog_title_padding = com.norvinia.norvinia_player.R.dimen.dialog_title_padding;
        public static final int margin = com.norvinia.norvinia_player.R.dimen.margin;
        public static final int margin_big = com.norvinia.norvinia_player.R.dimen.margin_big;
        public static final int margin_medium = com.norvinia.norvinia_player.R.dimen.margin_medium;
        public static final int margin_small = com.norvinia.norvinia_player.R.dimen.margin_small;
        public static final int mini_player_action_button_corner_radius = com.norvinia.norvinia_player.R.dimen.mini_player_action_button_corner_radius;
        public static final int player_card_button_min_weight = com.norvinia.norvinia_player.R.dimen.player_card_button_min_weight;
        public static final int player_card_button_min_width = com.norvinia.norvinia_player.R.dimen.player_card_button_min_width;
        public static final int player_card_button_size = com.norvinia.norvinia_player.R.dimen.player_card_button_size;
        public static final int player_list_expanded_player_view_margin_bottom = com.norvinia.norvinia_player.R.dimen.player_list_expanded_player_view_margin_bottom;
        public static final int player_list_item_subtitle_placeholder_width_1 = com.norvinia.norvinia_player.R.dimen.player_list_item_subtitle_placeholder_width_1;
        public static final int player_list_item_subtitle_placeholder_width_2 = com.norvinia.norvinia_player.R.dimen.player_list_item_subtitle_placeholder_width_2;
        public static final int player_list_item_subtitle_placeholder_width_3 = com.norvinia.norvinia_player.R.dimen.player_list_item_subtitle_placeholder_width_3;
        public static final int player_list_item_title_margin_end = com.norvinia.norvinia_player.R.dimen.player_list_item_title_margin_end;
        public static final int player_list_item_title_placeholder_width_1 = com.norvinia.norvinia_player.R.dimen.player_list_item_title_placeholder_width_1;
        public static final int player_list_item_title_placeholder_width_2 = com.norvinia.norvinia_player.R.dimen.player_list_item_title_placeholder_width_2;
        public static final int player_list_item_title_placeholder_width_3 = com.norvinia.norvinia_player.R.dimen.player_list_item_title_placeholder_width_3;
        public static final int player_lit_item_size = com.norvinia.norvinia_player.R.dimen.player_lit_item_size;
        public static final int player_lit_item_trash_icon_padding = com.norvinia.norvinia_player.R.dimen.player_lit_item_trash_icon_padding;
        public static final int player_placeholder_view_offset = com.norvinia.norvinia_player.R.dimen.player_placeholder_view_offset;
        public static final int player_recycler_view_divider_height = com.norvinia.norvinia_player.R.dimen.player_recycler_view_divider_height;
        public static final int player_shadow_view = com.norvinia.norvinia_player.R.dimen.player_shadow_view;
        public static final int player_view_button_size = com.norvinia.norvinia_player.R.dimen.player_view_button_size;
        public static final int swipeTutorialAnimationMinimumHeight = com.norvinia.norvinia_player.R.dimen.swipeTutorialAnimationMinimumHeight;
        public static final int swipeTutorialButtonPaddingHorizontal = com.norvinia.norvinia_player.R.dimen.swipeTutorialButtonPaddingHorizontal;
        public static final int swipe_tutorial_animation_minimum_height = com.norvinia.norvinia_player.R.dimen.swipe_tutorial_animation_minimum_height;
        public static final int swipe_tutorial_button_padding_horizontal = com.norvinia.norvinia_player.R.dimen.swipe_tutorial_button_padding_horizontal;
    }

    public static final class drawable {
        public static final int background_black_transparent_gradient = com.norvinia.norvinia_player.R.drawable.background_black_transparent_gradient;
        public static final int background_button_action = com.norvinia.norvinia_player.R.drawable.background_button_action;
        public static final int background_rounded_pink = com.norvinia.norvinia_player.R.drawable.background_rounded_pink;
        public static final int background_semitransparent_black_gradient = com.norvinia.norvinia_player.R.drawable.background_semitransparent_black_gradient;
        public static final int background_skip_ad_button_dark = com.norvinia.norvinia_player.R.drawable.background_skip_ad_button_dark;
        public static final int background_skip_ad_button_light = com.norvinia.norvinia_player.R.drawable.background_skip_ad_button_light;
        public static final int custom_horizontal_progressbar_drawable = com.norvinia.norvinia_player.R.drawable.custom_horizontal_progressbar_drawable;
        public static final int dark_burst_list_shadow = com.norvinia.norvinia_player.R.drawable.dark_burst_list_shadow;
        public static final int ic_arrow_back_black_24dp = com.norvinia.norvinia_player.R.drawable.ic_arrow_back_black_24dp;
        public static final int ic_arrow_down = com.norvinia.norvinia_player.R.drawable.ic_arrow_down;
        public static final int ic_arrow_left = com.norvinia.norvinia_player.R.drawable.ic_arrow_left;
        public static final int ic_assistant_160dp = com.norvinia.norvinia_player.R.drawable.ic_assistant_160dp;
        public static final int ic_norvinia_full = com.norvinia.norvinia_player.R.drawable.ic_norvinia_full;
        public static final int ic_norvinia_full_big = com.norvinia.norvinia_player.R.drawable.ic_norvinia_full_big;
        public static final int ic_available_playlists = com.norvinia.norvinia_player.R.drawable.ic_available_playlists;
        public static final int ic_clock = com.norvinia.norvinia_player.R.drawable.ic_clock;
        public static final int ic_close = com.norvinia.norvinia_player.R.drawable.ic_close;
        public static final int ic_cross = com.norvinia.norvinia_player.R.drawable.ic_cross;
        public static final int ic_expand_list_item = com.norvinia.norvinia_player.R.drawable.ic_expand_list_item;
        public static final int ic_favorite_border_pink = com.norvinia.norvinia_player.R.drawable.ic_favorite_border_pink;
        public static final int ic_favorite_full_pink = com.norvinia.norvinia_player.R.drawable.ic_favorite_full_pink;
        public static final int ic_file_download_black_24dp = com.norvinia.norvinia_player.R.drawable.ic_file_download_black_24dp;
        public static final int ic_heart_empty = com.norvinia.norvinia_player.R.drawable.ic_heart_empty;
        public static final int ic_heart_white = com.norvinia.norvinia_player.R.drawable.ic_heart_white;
        public static final int ic_list = com.norvinia.norvinia_player.R.drawable.ic_list;
        public static final int ic_list_pink = com.norvinia.norvinia_player.R.drawable.ic_list_pink;
        public static final int ic_logo_24dp = com.norvinia.norvinia_player.R.drawable.ic_logo_24dp;
        public static final int ic_microphone = com.norvinia.norvinia_player.R.drawable.ic_microphone;
        public static final int ic_next_black = com.norvinia.norvinia_player.R.drawable.ic_next_black;
        public static final int ic_notification = com.norvinia.norvinia_player.R.drawable.ic_notification;
        public static final int ic_pause_black = com.norvinia.norvinia_player.R.drawable.ic_pause_black;
        public static final int ic_pause_black_mini = com.norvinia.norvinia_player.R.drawable.ic_pause_black_mini;
        public static final int ic_play_arrow_black = com.norvinia.norvinia_player.R.drawable.ic_play_arrow_black;
        public static final int ic_play_arrow_black_5dp_left_padding = com.norvinia.norvinia_player.R.drawable.ic_play_arrow_black_5dp_left_padding;
        public static final int ic_play_arrow_black_mini = com.norvinia.norvinia_player.R.drawable.ic_play_arrow_black_mini;
        public static final int ic_previous_black = com.norvinia.norvinia_player.R.drawable.ic_previous_black;
        public static final int ic_rewind = com.norvinia.norvinia_player.R.drawable.ic_rewind;
        public static final int ic_rewind_big = com.norvinia.norvinia_player.R.drawable.ic_rewind_big;
        public static final int ic_search = com.norvinia.norvinia_player.R.drawable.ic_search;
        public static final int ic_search_voice_big = com.norvinia.norvinia_player.R.drawable.ic_search_voice_big;
        public static final int ic_share_black = com.norvinia.norvinia_player.R.drawable.ic_share_black;
        public static final int ic_share_burst = com.norvinia.norvinia_player.R.drawable.ic_share_burst;
        public static final int ic_share_playlist = com.norvinia.norvinia_player.R.drawable.ic_share_playlist;
        public static final int ic_top_recently_played = com.norvinia.norvinia_player.R.drawable.ic_top_recently_played;
        public static final int ic_traffic = com.norvinia.norvinia_player.R.drawable.ic_traffic;
        public static final int ic_trash = com.norvinia.norvinia_player.R.drawable.ic_trash;
        public static final int image_placeholder = com.norvinia.norvinia_player.R.drawable.image_placeholder;
        public static final int light_burst_list_shadow = com.norvinia.norvinia_player.R.drawable.light_burst_list_shadow;
        public static final int personal_playlist_full = com.norvinia.norvinia_player.R.drawable.personal_playlist_full;
        public static final int rounded_black_background = com.norvinia.norvinia_player.R.drawable.rounded_black_background;
        public static final int rounded_grey_light_background = com.norvinia.norvinia_player.R.drawable.rounded_grey_light_background;
        public static final int rounded_pink_background = com.norvinia.norvinia_player.R.drawable.rounded_pink_background;
        public static final int rounded_semi_transparent_background = com.norvinia.norvinia_player.R.drawable.rounded_semi_transparent_background;
        public static final int rounded_white_background = com.norvinia.norvinia_player.R.drawable.rounded_white_background;
        public static final int rounded_white_background_pink_bordered = com.norvinia.norvinia_player.R.drawable.rounded_white_background_pink_bordered;
        public static final int semi_rounded_grey_light_background = com.norvinia.norvinia_player.R.drawable.semi_rounded_grey_light_background;
        public static final int semi_rounded_pink_background = com.norvinia.norvinia_player.R.drawable.semi_rounded_pink_background;
        public static final int semi_rounded_semi_transparent_background = com.norvinia.norvinia_player.R.drawable.semi_rounded_semi_transparent_background;
        public static final int thumb_focused = com.norvinia.norvinia_player.R.drawable.thumb_focused;
        public static final int thumb_released = com.norvinia.norvinia_player.R.drawable.thumb_released;
    }

    public static final class font {
        public static final int montserrat_black = com.norvinia.norvinia_player.R.font.montserrat_black;
        public static final int montserrat_black_italic = com.norvinia.norvinia_player.R.font.montserrat_black_italic;
        public static final int montserrat_bold = com.norvinia.norvinia_player.R.font.montserrat_bold;
        public static final int montserrat_bold_italic = com.norvinia.norvinia_player.R.font.montserrat_bold_italic;
        public static final int montserrat_extra_bold = com.norvinia.norvinia_player.R.font.montserrat_extra_bold;
        public static final int montserrat_extra_light = com.norvinia.norvinia_player.R.font.montserrat_extra_light;
        public static final int montserrat_extra_light_italic = com.norvinia.norvinia_player.R.font.montserrat_extra_light_italic;
        public static final int montserrat_family = com.norvinia.norvinia_player.R.font.montserrat_family;
        public static final int montserrat_italic = com.norvinia.norvinia_player.R.font.montserrat_italic;
        public static final int montserrat_light = com.norvinia.norvinia_player.R.font.montserrat_light;
        public static final int montserrat_light_italic = com.norvinia.norvinia_player.R.font.montserrat_light_italic;
        public static final int montserrat_medium = com.norvinia.norvinia_player.R.font.montserrat_medium;
        public static final int montserrat_medium_italic = com.norvinia.norvinia_player.R.font.montserrat_medium_italic;
        public static final int montserrat_regular = com.norvinia.norvinia_player.R.font.montserrat_regular;
        public static final int montserrat_semi_bold = com.norvinia.norvinia_player.R.font.montserrat_semi_bold;
        public static final int montserrat_semi_bold_italic = com.norvinia.norvinia_player.R.font.montserrat_semi_bold_italic;
        public static final int montserrat_thin = com.norvinia.norvinia_player.R.font.montserrat_thin;
        public static final int montserrat_thin_italic = com.norvinia.norvinia_player.R.font.montserrat_thin_italic;
        public static final int montserrat_xtra_bold_italic = com.norvinia.norvinia_player.R.font.montserrat_xtra_bold_italic;
    }

    public static final class id {
        public static final int actionButton = com.norvinia.norvinia_player.R.id.actionButton;
        public static final int adOverlayTextTextView = com.norvinia.norvinia_player.R.id.adOverlayTextTextView;
        public static final int adOverlayView = com.norvinia.norvinia_player.R.id.adOverlayView;
        public static final int animationView = com.norvinia.norvinia_player.R.id.animationView;
        public static final int appToolbar = com.norvinia.norvinia_player.R.id.appToolbar;
        public static final int arrowView = com.norvinia.norvinia_player.R.id.arrowView;
        public static final int bottomSubtitleTextView = com.norvinia.norvinia_player.R.id.bottomSubtitleTextView;
        public static final int bottomTitleTextView = com.norvinia.norvinia_player.R.id.bottomTitleTextView;
        public static final int burstsRecyclerView = com.norvinia.norvinia_player.R.id.burstsRecyclerView;
        public static final int buttonsContainer = com.norvinia.norvinia_player.R.id.buttonsContainer;
        public static final int chip = com.norvinia.norvinia_player.R.id.chip;
        public static final int constraintLayout = com.norvinia.norvinia_player.R.id.constraintLayout;
        public static final int container = com.norvinia.norvinia_player.R.id.container;
        public static final int deleteButton = com.norvinia.norvinia_player.R.id.deleteButton;
        public static final int expandImageView = com.norvinia.norvinia_player.R.id.expandImageView;
        public static final int fullPlayerContainer = com.norvinia.norvinia_player.R.id.fullPlayerContainer;
        public static final int gotItButton = com.norvinia.norvinia_player.R.id.gotItButton;
        public static final int imageView = com.norvinia.norvinia_player.R.id.imageView;
        public static final int keepListeningButton = com.norvinia.norvinia_player.R.id.keepListeningButton;
        public static final int keywordsContainer = com.norvinia.norvinia_player.R.id.keywordsContainer;
        public static final int likeButton = com.norvinia.norvinia_player.R.id.likeButton;
        public static final int listButton = com.norvinia.norvinia_player.R.id.listButton;
        public static final int listRecyclerView = com.norvinia.norvinia_player.R.id.listRecyclerView;
        public static final int logoImageView = com.norvinia.norvinia_player.R.id.logoImageView;
        public static final int messageTextView = com.norvinia.norvinia_player.R.id.messageTextView;
        public static final int miniPlayerContainer = com.norvinia.norvinia_player.R.id.miniPlayerContainer;
        public static final int miniPlayerView = com.norvinia.norvinia_player.R.id.miniPlayerView;
        public static final int navigationButton = com.norvinia.norvinia_player.R.id.navigationButton;
        public static final int nextButton = com.norvinia.norvinia_player.R.id.nextButton;
        public static final int playPauseButton = com.norvinia.norvinia_player.R.id.playPauseButton;
        public static final int playerProgressBarView = com.norvinia.norvinia_player.R.id.playerProgressBarView;
        public static final int playerView = com.norvinia.norvinia_player.R.id.playerView;
        public static final int previousButton = com.norvinia.norvinia_player.R.id.previousButton;
        public static final int progressBar = com.norvinia.norvinia_player.R.id.progressBar;
        public static final int progressTextView = com.norvinia.norvinia_player.R.id.progressTextView;
        public static final int rewindButton = com.norvinia.norvinia_player.R.id.rewindButton;
        public static final int rightButton = com.norvinia.norvinia_player.R.id.rightButton;
        public static final int rightTextView = com.norvinia.norvinia_player.R.id.rightTextView;
        public static final int root = com.norvinia.norvinia_player.R.id.root;
        public static final int rootLinearLayout = com.norvinia.norvinia_player.R.id.rootLinearLayout;
        public static final int searchEditText = com.norvinia.norvinia_player.R.id.searchEditText;
        public static final int searchImageView = com.norvinia.norvinia_player.R.id.searchImageView;
        public static final int searchQueryTextView = com.norvinia.norvinia_player.R.id.searchQueryTextView;
        public static final int seekBar = com.norvinia.norvinia_player.R.id.seekBar;
        public static final int shadowView = com.norvinia.norvinia_player.R.id.shadowView;
        public static final int shareButton = com.norvinia.norvinia_player.R.id.shareButton;
        public static final int shareButtonContainer = com.norvinia.norvinia_player.R.id.shareButtonContainer;
        public static final int shareUrlProgressBar = com.norvinia.norvinia_player.R.id.shareUrlProgressBar;
        public static final int showNameTextView = com.norvinia.norvinia_player.R.id.showNameTextView;
        public static final int skipAdButton = com.norvinia.norvinia_player.R.id.skipAdButton;
        public static final int subtitlePlaceholderView = com.norvinia.norvinia_player.R.id.subtitlePlaceholderView;
        public static final int subtitleTextView = com.norvinia.norvinia_player.R.id.subtitleTextView;
        public static final int swipeLayout = com.norvinia.norvinia_player.R.id.swipeLayout;
        public static final int swipeTutorialView = com.norvinia.norvinia_player.R.id.swipeTutorialView;
        public static final int textAnimationContainer = com.norvinia.norvinia_player.R.id.textAnimationContainer;
        public static final int textTextView = com.norvinia.norvinia_player.R.id.textTextView;
        public static final int timeElapsedTextView = com.norvinia.norvinia_player.R.id.timeElapsedTextView;
        public static final int timeTextView = com.norvinia.norvinia_player.R.id.timeTextView;
        public static final int timeTotalTextView = com.norvinia.norvinia_player.R.id.timeTotalTextView;
        public static final int titlePlaceholderView = com.norvinia.norvinia_player.R.id.titlePlaceholderView;
        public static final int titleTextView = com.norvinia.norvinia_player.R.id.titleTextView;
    }

    public static final class layout {
        public static final int fragment_empty = com.norvinia.norvinia_player.R.layout.fragment_empty;
        public static final int fragment_full_player = com.norvinia.norvinia_player.R.layout.fragment_full_player;
        public static final int fragment_mini_player = com.norvinia.norvinia_player.R.layout.fragment_mini_player;
        public static final int fragment_player = com.norvinia.norvinia_player.R.layout.fragment_player;
        public static final int fragment_player_list_expanded = com.norvinia.norvinia_player.R.layout.fragment_player_list_expanded;
        public static final int view_ad_overlay = com.norvinia.norvinia_player.R.layout.view_ad_overlay;
        public static final int view_chip = com.norvinia.norvinia_player.R.layout.view_chip;
        public static final int view_player = com.norvinia.norvinia_player.R.layout.view_player;
        public static final int view_player_mini = com.norvinia.norvinia_player.R.layout.view_player_mini;
        public static final int view_player_progress_bar = com.norvinia.norvinia_player.R.layout.view_player_progress_bar;
        public static final int view_playlist_card = com.norvinia.norvinia_player.R.layout.view_playlist_card;
        public static final int view_playlist_item = com.norvinia.norvinia_player.R.layout.view_playlist_item;
        public static final int view_playlist_loading = com.norvinia.norvinia_player.R.layout.view_playlist_loading;
        public static final int view_progress_dialog = com.norvinia.norvinia_player.R.layout.view_progress_dialog;
        public static final int view_progress_indicator = com.norvinia.norvinia_player.R.layout.view_progress_indicator;
        public static final int view_speech_dialog = com.norvinia.norvinia_player.R.layout.view_speech_dialog;
        public static final int view_text_field = com.norvinia.norvinia_player.R.layout.view_text_field;
        public static final int view_toolbar_app = com.norvinia.norvinia_player.R.layout.view_toolbar_app;
    }

    public static final class mipmap {
        public static final int ic_launcher = com.norvinia.norvinia_player.R.mipmap.ic_launcher;
        public static final int ic_launcher_round = com.norvinia.norvinia_player.R.mipmap.ic_launcher_round;
    }

    public static final class plurals {
        public static final int daysAgo = com.norvinia.norvinia_player.R.plurals.daysAgo;
        public static final int hoursAgo = com.norvinia.norvinia_player.R.plurals.hoursAgo;
        public static final int minutesAgo = com.norvinia.norvinia_player.R.plurals.minutesAgo;
        public static final int monthsAgo = com.norvinia.norvinia_player.R.plurals.monthsAgo;
        public static final int secondsAgo = com.norvinia.norvinia_player.R.plurals.secondsAgo;
        public static final int weeksAgo = com.norvinia.norvinia_player.R.plurals.weeksAgo;
        public static final int yearsAgo = com.norvinia.norvinia_player.R.plurals.yearsAgo;
    }

    public static final class string {
        public static final int app_toolbar_default_title = com.norvinia.norvinia_player.R.string.app_toolbar_default_title;
        public static final int norvinia_app_name = com.norvinia.norvinia_player.R.string.norvinia_app_name;
        public static final int burst_aired_time_now = com.norvinia.norvinia_player.R.string.burst_aired_time_now;
        public static final int category_personal_list_name = com.norvinia.norvinia_player.R.string.category_personal_list_name;
        public static final int category_recently_played_name = com.norvinia.norvinia_player.R.string.category_recently_played_name;
        public static final int download_service_notification_name = com.norvinia.norvinia_player.R.string.download_service_notification_name;
        public static final int duration_format = com.norvinia.norvinia_player.R.string.duration_format;
        public static final int duration_unknown = com.norvinia.norvinia_player.R.string.duration_unknown;
        public static final int error = com.norvinia.norvinia_player.R.string.error;
        public static final int loader_message = com.norvinia.norvinia_player.R.string.loader_message;
        public static final int location_permission_rational_text = com.norvinia.norvinia_player.R.string.location_permission_rational_text;
        public static final int ok = com.norvinia.norvinia_player.R.string.ok;
        public static final int open_agreement_text = com.norvinia.norvinia_player.R.string.open_agreement_text;
        public static final int open_appname_text = com.norvinia.norvinia_player.R.string.open_appname_text;
        public static final int open_lets_go_button_text = com.norvinia.norvinia_player.R.string.open_lets_go_button_text;
        public static final int open_privacypolicy_button_text = com.norvinia.norvinia_player.R.string.open_privacypolicy_button_text;
        public static final int open_termsofservice_button_text = com.norvinia.norvinia_player.R.string.open_termsofservice_button_text;
        public static final int open_welcome_text = com.norvinia.norvinia_player.R.string.open_welcome_text;
        public static final int open_wrongurl_message = com.norvinia.norvinia_player.R.string.open_wrongurl_message;
        public static final int player_ad_overlay_text = com.norvinia.norvinia_player.R.string.player_ad_overlay_text;
        public static final int player_back_to_burst = com.norvinia.norvinia_player.R.string.player_back_to_burst;
        public static final int player_coming_up_next = com.norvinia.norvinia_player.R.string.player_coming_up_next;
        public static final int player_full_show = com.norvinia.norvinia_player.R.string.player_full_show;
        public static final int player_go_back = com.norvinia.norvinia_player.R.string.player_go_back;
        public static final int player_keep_listening = com.norvinia.norvinia_player.R.string.player_keep_listening;
        public static final int player_keywords_title = com.norvinia.norvinia_player.R.string.player_keywords_title;
        public static final int player_listened = com.norvinia.norvinia_player.R.string.player_listened;
        public static final int player_mini_ad_overlay_text = com.norvinia.norvinia_player.R.string.player_mini_ad_overlay_text;
        public static final int player_playing = com.norvinia.norvinia_player.R.string.player_playing;
        public static final int player_seek_value = com.norvinia.norvinia_player.R.string.player_seek_value;
        public static final int player_share_burst = com.norvinia.norvinia_player.R.string.player_share_burst;
        public static final int player_share_burst_subject = com.norvinia.norvinia_player.R.string.player_share_burst_subject;
        public static final int player_share_playlist = com.norvinia.norvinia_player.R.string.player_share_playlist;
        public static final int player_share_playlist_subject = com.norvinia.norvinia_player.R.string.player_share_playlist_subject;
        public static final int player_skip_ad_button = com.norvinia.norvinia_player.R.string.player_skip_ad_button;
        public static final int player_snackbar_message = com.norvinia.norvinia_player.R.string.player_snackbar_message;
        public static final int player_swipe_tutorial_button = com.norvinia.norvinia_player.R.string.player_swipe_tutorial_button;
        public static final int player_swipe_tutorial_info_text = com.norvinia.norvinia_player.R.string.player_swipe_tutorial_info_text;
        public static final int player_undo_button = com.norvinia.norvinia_player.R.string.player_undo_button;
        public static final int plugin_cable_text = com.norvinia.norvinia_player.R.string.plugin_cable_text;
        public static final int plugin_learnmore_button_text = com.norvinia.norvinia_player.R.string.plugin_learnmore_button_text;
        public static final int plugin_preferences_button_text = com.norvinia.norvinia_player.R.string.plugin_preferences_button_text;
        public static final int record_audio_permission_rational_text = com.norvinia.norvinia_player.R.string.record_audio_permission_rational_text;
        public static final int repositoryerror_argument = com.norvinia.norvinia_player.R.string.repositoryerror_argument;
        public static final int repositoryerror_connection = com.norvinia.norvinia_player.R.string.repositoryerror_connection;
        public static final int repositoryerror_http = com.norvinia.norvinia_player.R.string.repositoryerror_http;
        public static final int repositoryerror_unexpected = com.norvinia.norvinia_player.R.string.repositoryerror_unexpected;
        public static final int share_burst_default_text = com.norvinia.norvinia_player.R.string.share_burst_default_text;
        public static final int share_playlist_default_text = com.norvinia.norvinia_player.R.string.share_playlist_default_text;
        public static final int speech_dialog_no_results_title = com.norvinia.norvinia_player.R.string.speech_dialog_no_results_title;
        public static final int speech_dialog_searching = com.norvinia.norvinia_player.R.string.speech_dialog_searching;
        public static final int speech_dialog_searching_title = com.norvinia.norvinia_player.R.string.speech_dialog_searching_title;
        public static final int top_menu_editors_picks_name = com.norvinia.norvinia_player.R.string.top_menu_editors_picks_name;
        public static final int top_menu_home_name = com.norvinia.norvinia_player.R.string.top_menu_home_name;
        public static final int top_menu_personal_list_name = com.norvinia.norvinia_player.R.string.top_menu_personal_list_name;
        public static final int top_menu_recently_played_name = com.norvinia.norvinia_player.R.string.top_menu_recently_played_name;
        public static final int top_menu_traffic_name = com.norvinia.norvinia_player.R.string.top_menu_traffic_name;
    }

    public static final class style {
        public static final int AppTheme = com.norvinia.norvinia_player.R.style.AppTheme;
        public static final int BoldTitleText = com.norvinia.norvinia_player.R.style.BoldTitleText;
        public static final int ButtonText = com.norvinia.norvinia_player.R.style.ButtonText;
        public static final int Chip = com.norvinia.norvinia_player.R.style.Chip;
        public static final int KeywordChip = com.norvinia.norvinia_player.R.style.KeywordChip;
        public static final int KeywordsView = com.norvinia.norvinia_player.R.style.KeywordsView;
        public static final int KeywordsViewTitle = com.norvinia.norvinia_player.R.style.KeywordsViewTitle;
        public static final int Player_ChipTextAppearance = com.norvinia.norvinia_player.R.style.Player_ChipTextAppearance;
        public static final int Player_InterestCategoryView = com.norvinia.norvinia_player.R.style.Player_InterestCategoryView;
        public static final int Text = com.norvinia.norvinia_player.R.style.Text;
        public static final int TextBig = com.norvinia.norvinia_player.R.style.TextBig;
        public static final int TextFieldView = com.norvinia.norvinia_player.R.style.TextFieldView;
        public static final int TextMedium = com.norvinia.norvinia_player.R.style.TextMedium;
        public static final int TextSmall = com.norvinia.norvinia_player.R.style.TextSmall;
        public static final int ToolbarTextBig = com.norvinia.norvinia_player.R.style.ToolbarTextBig;
        public static final int ToolbarTextMedium = com.norvinia.norvinia_player.R.style.ToolbarTextMedium;
    }

    public static final class styleable {
        public static final int Chip_chipBackgroundColor = com.norvinia.norvinia_player.R.styleable.Chip_chipBackgroundColor;
        public static final int Chip_chipSelected = com.norvinia.norvinia_player.R.styleable.Chip_chipSelected;
        public static final int Chip_chipSelectedBackgroundColor = com.norvinia.norvinia_player.R.styleable.Chip_chipSelectedBackgroundColor;
        public static final int Chip_chipSelectedStrokeColor = com.norvinia.norvinia_player.R.styleable.Chip_chipSelectedStrokeColor;
        public static final int Chip_chipSelectedTextColor = com.norvinia.norvinia_player.R.styleable.Chip_chipSelectedTextColor;
        public static final int Chip_chipStrokeColor = com.norvinia.norvinia_player.R.styleable.Chip_chipStrokeColor;
        public static final int Chip_chipTextColor = com.norvinia.norvinia_player.R.styleable.Chip_chipTextColor;
        public static final int Chip_closeable = com.norvinia.norvinia_player.R.styleable.Chip_closeable;
        public static final int Chip_cornerRadius = com.norvinia.norvinia_player.R.styleable.Chip_cornerRadius;
        public static final int Chip_drawablePadding = com.norvinia.norvinia_player.R.styleable.Chip_drawablePadding;
        public static final int Chip_horizontalPadding = com.norvinia.norvinia_player.R.styleable.Chip_horizontalPadding;
        public static final int Chip_minimumHeight = com.norvinia.norvinia_player.R.styleable.Chip_minimumHeight;
        public static final int Chip_selectable = com.norvinia.norvinia_player.R.styleable.Chip_selectable;
        public static final int Chip_strokeSize = com.norvinia.norvinia_player.R.styleable.Chip_strokeSize;
        public static final int[] Chip = com.norvinia.norvinia_player.R.styleable.Chip;
        public static final int KeywordsView_chipSpacingHorizontal = com.norvinia.norvinia_player.R.styleable.KeywordsView_chipSpacingHorizontal;
        public static final int KeywordsView_chipSpacingVertical = com.norvinia.norvinia_player.R.styleable.KeywordsView_chipSpacingVertical;
        public static final int KeywordsView_chipStyle = com.norvinia.norvinia_player.R.styleable.KeywordsView_chipStyle;
        public static final int KeywordsView_chipTextAppearance = com.norvinia.norvinia_player.R.styleable.KeywordsView_chipTextAppearance;
        public static final int KeywordsView_isScrollable = com.norvinia.norvinia_player.R.styleable.KeywordsView_isScrollable;
        public static final int KeywordsView_maxChipLines = com.norvinia.norvinia_player.R.styleable.KeywordsView_maxChipLines;
        public static final int KeywordsView_paddingHorizontal = com.norvinia.norvinia_player.R.styleable.KeywordsView_paddingHorizontal;
        public static final int KeywordsView_paddingVertical = com.norvinia.norvinia_player.R.styleable.KeywordsView_paddingVertical;
        public static final int KeywordsView_titleMargin = com.norvinia.norvinia_player.R.styleable.KeywordsView_titleMargin;
        public static final int KeywordsView_titleTextAppearance = com.norvinia.norvinia_player.R.styleable.KeywordsView_titleTextAppearance;
        public static final int[] KeywordsView = com.norvinia.norvinia_player.R.styleable.KeywordsView;
    }

    public static final class xml {
        public static final int automotive_app_desc = com.norvinia.norvinia_player.R.xml.automotive_app_desc;
        public static final int global_tracker = com.norvinia.norvinia_player.R.xml.global_tracker;
        public static final int network_security_config = com.norvinia.norvinia_player.R.xml.network_security_config;
    }
}
